/*
 * Tests the hangout step of sign-up and its later edit from the profile. The first screen must
 * reject a submit with no hangout checked, then reject each bad description with the matching
 * field error before a valid one opens phone verification with VERIFY_TYPE "SIGNUP". Skipping
 * verification leads to the house rules, and the saved description and first hangout are checked
 * over REST. The profile screen is then driven against the same stored user, proving that an edit
 * replaces the description.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivity;
import com.brametix.app.auth.HangoutActivityProfile;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.PhoneVerifyActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.widgets.HangoutsAdapter;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HangoutTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
    }

    @Test
    public void pickWriteSubmitThenEditFromProfile() throws Exception {
        JSONObject user = Server.newUser(null);
        Server.logIn(user);
        HangoutActivity activity = Robolectric.buildActivity(HangoutActivity.class).setup().get();
        View submit = activity.findViewById(R.id.hangout_submit);
        submit.performClick();
        // With no hangout checked, the complaint comes as a toast and not as a field error.
        assertEquals(activity.getString(R.string.hangout_needed), ShadowToast.getTextOfLatestToast());

        // A RecyclerView only creates view holders after it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition(0) would return null.
        activity.hangoutsList.measure(0, 0);
        activity.hangoutsList.layout(0, 0, 1000, 2000);
        ((HangoutsAdapter.HangoutViewHolder) activity.hangoutsList.findViewHolderForAdapterPosition(0)).checkBox.setChecked(true);
        // Each row pairs an input with the exact field error expected: a short text, 131
        // characters (over the upper length limit), a run of digits, and an at sign.
        String[][] cases = {
                {"too short", activity.getString(R.string.hangout_too_low)},
                {"x".repeat(131), activity.getString(R.string.hangout_too_long)},
                {"call me at 12345 after eight", activity.getString(R.string.hangout_must_not_allow_more_mnumbers)},
                {"write me at ann@example please", activity.getString(R.string.hangout_must_not_containt_arobase)}};
        for (String[] c : cases) {
            activity.expectationsInput.setText(c[0]);
            submit.performClick();
            // The same submit button is pressed for every case, so each error must replace the
            // previous one and not stick.
            assertEquals(c[1], activity.expectationsInput.getError().toString());
        }
        activity.expectationsInput.setText("A quiet coffee and a good talk");
        submit.performClick();
        // Only a fully valid submit starts another activity, so this is the first started intent
        // of the test.
        Intent phone = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneVerifyActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("SIGNUP", phone.getStringExtra("VERIFY_TYPE"));
        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class, phone).setup().get();
        verify.findViewById(R.id.later).performClick();
        assertEquals(HouseRulesActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        String id = user.getString("objectId");
        // The save is asynchronous, so the stored description is polled until it matches.
        Server.waitFor(() -> "A quiet coffee and a good talk".equals(Server.rest("GET", "users/" + id, null).optString("hangouts_expectations")));
        // The first checkbox, checked above, is expected to be saved as "coffee".
        assertEquals("coffee", Server.rest("GET", "users/" + id, null).getJSONArray("hangouts").getString(0));

        HangoutActivityProfile profile = Robolectric.buildActivity(HangoutActivityProfile.class).setup().get();
        profile.expectationsField.setText("x@y");
        profile.findViewById(R.id.hangout_submit).performClick();
        // "x@y" contains an at sign but is expected to fail with the too-short message, so for
        // this input the length check wins over the at-sign check.
        assertEquals(activity.getString(R.string.hangout_too_low), profile.expectationsField.getError().toString());
        profile.expectationsField.setText("Long walks by the river at dusk");
        profile.findViewById(R.id.hangout_submit).performClick();
        // A valid save finishes the profile screen at once, while the stored value is only polled
        // afterwards.
        assertTrue(profile.isFinishing());
        Server.waitFor(() -> "Long walks by the river at dusk".equals(Server.rest("GET", "users/" + id, null).optString("hangouts_expectations")));
    }
}
