/*
 * Tests that accepting the house rules opens the verification chooser and stores a true
 * house_rules flag on the logged-in user, polled over REST because the save is asynchronous.
 */
package app.auth;

import com.brametix.app.R;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.VerifyChooserActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseRulesTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
    }

    @Test
    public void acceptingSetsTheFlagAndOpensTheVerifyChooser() throws Exception {
        JSONObject user = Server.newUser(null);
        Server.logIn(user);
        HouseRulesActivity activity = Robolectric.buildActivity(HouseRulesActivity.class).setup().get();
        activity.findViewById(R.id.house_rules_accept).performClick();
        assertEquals(VerifyChooserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String id = user.getString("objectId");
        Server.waitFor(() -> Server.rest("GET", "users/" + id, null).optBoolean("house_rules"));
    }
}
