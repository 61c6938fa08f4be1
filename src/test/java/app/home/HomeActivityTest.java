package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.home.HomeActivity;

import app.home.listeners.ConnectingStateRunnable;
import app.modules.connectivity.AccessChecker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;

    /** A complete, verified user logs in; the launcher routes to home, which is started. */
    @Before
    public void setUp() throws Exception {
        Server.up();
        JSONObject verifiedFile = new JSONObject().put("__type", "File").put("name", "v.jpg").put("url", Server.URL + "files/brametix/v.jpg");
        Server.logIn(Server.newUser(new JSONObject().put("hangouts", new JSONArray().put("coffee"))
                .put("house_rules", true).put("photo_verified", true).put("photo_verified_file", verifiedFile)));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Job 1: home opens on its first tab; each bottom-navigation tab shows its fragment. */
    @Test
    public void opensOnFirstTabAndSwitchesTabs() throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.NEAR_BY, home.getCurrentTab());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.NEAR_BY));
        int[] items = {R.id.navigation_encounters, R.id.navigation_mess, R.id.navigation_live, R.id.navigation_profile, R.id.navigation_nearby};
        String[] tabs = {HomeActivity.ENCOUNTERS, HomeActivity.CONNECTIONS, HomeActivity.STREAMING, HomeActivity.MY_PROFILE, HomeActivity.NEAR_BY};
        for (int i = 0; i < items.length; i++) {
            home.bottomNav.findViewById(items[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(tabs[i], home.getCurrentTab());
            assertEquals(items[i], home.bottomNav.getSelectedItemId());
            assertNotNull(home.getSupportFragmentManager().findFragmentByTag(tabs[i]));
        }
    }

    /** Job 5: with the server reachable the banner is hidden; a failing check shows it. */
    @Test
    public void connectionBannerFollowsTheAccessCheck() throws Exception {
        View banner = home.findViewById(R.id.no_connection_layout);
        Server.waitFor(() -> banner.getVisibility() == View.GONE);
        home.accessChecker = new AccessChecker("http://127.0.0.1:9/");
        new ConnectingStateRunnable(home).run();
        assertEquals(View.VISIBLE, banner.getVisibility());
        Server.waitFor(() -> home.getString(R.string.error_network_connection_lost)
                .equals(((TextView) home.findViewById(R.id.no_connection_title)).getText().toString()));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
