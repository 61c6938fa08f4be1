/*
 * Tests two paths on the welcome screen without a backend. Picking a gender stores it in the
 * shared preferences, starts the picker's slide animation and, once that has run, opens sign-up.
 * Tapping Facebook while offline must only show the no-internet notice and leave the button and
 * loading view as they were.
 */
package app.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.authUtils.AngopapoSignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void genderSlidesThePickerAndOpensSignUp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.gender_female).performClick();
        // The gender is kept under the key "gender" in the preferences file
        // "application_preferences".
        assertEquals("female", welcome.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).getString("gender", null));
        assertTrue(welcome.genderContainer.getAnimation() != null);
        // Advancing the main looper by 600 ms lets the slide animation end, after which the view
        // is hidden and sign-up is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.INVISIBLE, welcome.animatedView.getVisibility());
        assertEquals(AngopapoSignupActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineFacebookShowsOnlyTheNotice() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline to the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        welcome.facebookButton.performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(welcome.getString(R.string.login_no_int), shadowOf(notice).getMessage().toString());
        // The button stays enabled and visible and the loading view stays gone, so the screen
        // remains ready for another try.
        assertTrue(welcome.facebookButton.isEnabled());
        assertEquals(View.VISIBLE, welcome.facebookButton.getVisibility());
        assertEquals(View.GONE, welcome.loadingView.getVisibility());
        // No activity may be started while offline.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
