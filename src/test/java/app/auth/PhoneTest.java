/*
 * Tests phone sign-in and phone verification. logInByPhone drives the SMS login screen from number
 * entry through a rejected code and an accepted code to the splash screen. The first test signs up
 * with a random number and logs in again with it, expecting the same user. The second walks the
 * verification screen through country selection and search, then SMS and code entry, ending on the
 * house rules and a stored full number.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.CountryActivity;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.PhoneLoginActivity;
import com.brametix.app.auth.PhoneVerifyActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
    }

    private static String number() {
        // Builds a ten-digit number from a fixed six-digit prefix and a random suffix in 1000 to
        // 9999; a nextInt of 234 gives "2015551234", so repeated runs rarely reuse a number.
        return "201555" + (1000 + new Random().nextInt(9000));
    }

    private static void logInByPhone(String number) throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        activity.phoneNumberInput.setText(number);
        activity.findViewById(R.id.btn_request_sms).performClick();
        // The code field only becomes visible once the SMS request has been answered.
        Server.waitFor(() -> activity.codeLayout.getVisibility() == View.VISIBLE);
        activity.codeInput.setText("000000");
        // "000000" is expected to be refused, which shows as an error on the code field before the
        // right code is typed.
        Server.waitFor(() -> activity.codeInput.getError() != null);
        activity.codeInput.setText("123456");
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneSignUpThenLogIn() throws Exception {
        String number = number();
        logInByPhone(number);
        String id = ParseUser.getCurrentUser().getObjectId();
        // The stored full number is the +1 country code followed by the ten digits typed.
        assertEquals("+1" + number, ParseUser.getCurrentUser().getString("phone_number_full"));
        ParseUser.logOut();
        logInByPhone(number);
        // A second login with the same number must return the account made by the first.
        assertEquals(id, ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void verifyNumberThenHouseRules() throws Exception {
        JSONObject user = Server.newUser(null);
        Server.logIn(user);
        Intent start = new Intent().putExtra("VERIFY_TYPE", "SIGNUP");
        // The component is set by package and class name so that the started activity receives
        // this intent with its extra.
        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class, start.setClassName("com.brametix.app", PhoneVerifyActivity.class.getName())).setup().get();
        assertEquals("+1", verify.countryCodeView.getText().toString());
        // Before any choice the screen defaults to +1 and shows a hint containing the digits 201.
        assertTrue(verify.phoneNumberInput.getHint().toString().contains("201"));

        verify.countryCodeView.performClick();
        Intent pick = shadowOf(verify).getNextStartedActivity();
        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        // all and ni record list sizes so later filters can be compared with them.
        int all = countries.adapter.countries.size();
        countries.searchField.setText("ni");
        int ni = countries.adapter.countries.size();
        countries.searchField.setText("nig");
        // "nig" narrows the list to two countries.
        assertEquals(2, countries.adapter.countries.size());
        countries.searchField.setText("ni");
        // Going back from "nig" to "ni" must restore the earlier size, so the filter is taken
        // again from the full list and not from the narrowed one.
        assertEquals(ni, countries.adapter.countries.size());
        countries.searchField.setText("portug");
        assertEquals(1, countries.adapter.countries.size());
        countries.findViewById(R.id.country_search_clear).performClick();
        // The clear button empties the filter, bringing back every country.
        assertEquals(all, countries.adapter.countries.size());
        countries.searchField.setText("portug");
        countries.recyclerView.measure(0, 0);
        // The list is laid out so that its first view holder exists and can be clicked.
        countries.recyclerView.layout(0, 0, 1000, 1000);
        countries.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("PT", shadowOf(countries).getResultIntent().getStringExtra("countryIso"));
        // The country screen's result is fed back by hand, since the two activities are not linked
        // in this runtime.
        shadowOf(verify).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+351", verify.countryCodeView.getText().toString());

        verify.phoneNumberInput.setText("912345678");
        verify.findViewById(R.id.btn_request_sms).performClick();
        // The pager moving to its second page (index 1) marks that the SMS request went through.
        Server.waitFor(() -> verify.pager.getCurrentItem() == 1);
        // The shown number joins the chosen +351 code with the nine digits typed.
        assertEquals("+351912345678", verify.currentNumberView.getText().toString());
        verify.otpInput.setText("123456");
        Server.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(HouseRulesActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+351912345678", Server.rest("GET", "users/" + user.getString("objectId"), null).getString("phone_number_full"));
    }
}
