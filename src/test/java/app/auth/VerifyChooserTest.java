/*
 * Tests routing and buttons of the verification chooser. A user made with a hangout and accepted
 * house rules, but with nothing set for verification, is sent by the splash screen to the chooser.
 * Its three buttons are then pressed in turn: two each open their own photo verification screen,
 * and the exit button finishes the chooser.
 */
package app.auth;

import android.content.Intent;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyChooserTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
    }

    @Test
    public void unverifiedUserChoosesPhotoSelfieOrBack() throws Exception {
        // The hangout and house_rules fields are set so the splash screen passes over those
        // earlier sign-up steps.
        Server.logIn(Server.newUser(new JSONObject().put("hangouts", new JSONArray().put("coffee")).put("house_rules", true)));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen decides its target asynchronously, so the test waits for the started
        // intent.
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VerifyChooserActivity.class.getName(), next.getComponent().getClassName());

        // The chooser is built from the splash screen's own intent, so it sees any extras that
        // intent carries.
        VerifyChooserActivity chooser = Robolectric.buildActivity(VerifyChooserActivity.class, next).setup().get();
        chooser.findViewById(R.id.match).performClick();
        // getNextStartedActivity consumes each intent, so each assertion sees only the activity
        // started by the click just before it.
        assertEquals(VerifyPhotoActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        chooser.findViewById(R.id.selfie).performClick();
        assertEquals(VerifyPhotoSelfieActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        chooser.findViewById(R.id.exit).performClick();
        assertTrue(chooser.isFinishing());
    }
}
