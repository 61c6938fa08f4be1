/*
 * A Robolectric test of the email signup form against the test server. One run submits the form
 * with each bad field in turn and checks the matching error, then makes a valid signup, then tries
 * a second signup with the same email. A random tag keeps the name and email new on every run, and
 * the gender saved to shared preferences before the test must end up on the created user.
 */
package app.auth;

import android.content.Context;
import android.widget.EditText;

import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivity;
import com.brametix.app.authUtils.AngopapoSignupActivity;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmailSignupTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
        // Saves the gender the created user is expected to carry. commit writes synchronously, so
        // the value is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("application_preferences", Context.MODE_PRIVATE)
                .edit().putString("gender", "male").commit();
    }

    /**
     * Writes the date one character per digit field, in DD MM YYYY order; a shorter date leaves
     * the trailing fields empty. The terms box is always ticked, so only the field under test can
     * fail.
     */
    private static void fill(SignupFragment form, String name, String email, String date, String password) {
        form.nameField.setText(name);
        form.emailField.setText(email);
        EditText[] digits = {form.dayFirstField, form.daySecondField, form.monthFirstField, form.monthSecondField,
                form.yearFirstField, form.yearSecondField, form.yearThirdField, form.yearFourthField};
        for (int i = 0; i < digits.length; i++)
            digits[i].setText(i < date.length() ? date.substring(i, i + 1) : "");
        form.passwordField.setText(password);
        form.termsCheckBox.setChecked(true);
    }

    @Test
    public void eachCheckThenSignUpThenTakenEmail() throws Exception {
        AngopapoSignupActivity activity = Robolectric.buildActivity(AngopapoSignupActivity.class).setup().get();
        SignupFragment form = (SignupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.auth_fragment_container);
        // Eight random letters from a to z; 'z' + 1 is the exclusive upper bound of ints.
        String tag = new Random().ints(8, 'a', 'z' + 1)
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        String email = tag + "@example.com";

        // A name containing @ is rejected before any request is made.
        fill(form, "ann@x", email, "01011990", "secret123");
        form.createAccountButton.performClick();
        assertEquals(activity.getString(R.string.name_must_not_containt_arobase), form.nameField.getError().toString());
        fill(form, "Ann1234", email, "01011990", "secret123");
        form.createAccountButton.performClick();
        assertEquals(activity.getString(R.string.name_must_not_allow_more_mnumbers), form.nameField.getError().toString());
        // Seven digits leave yearFourthField empty, and that field gets the error text "?".
        fill(form, "Ann " + tag, email, "0101199", "secret123");
        form.createAccountButton.performClick();
        assertEquals("?", form.yearFourthField.getError().toString());
        // 31021990 is 31 February, which the form answers with the invalid-date toast.
        fill(form, "Ann " + tag, email, "31021990", "secret123");
        form.createAccountButton.performClick();
        assertEquals(activity.getString(R.string.signup_user_date), ShadowToast.getTextOfLatestToast());
        // A 2020 birth date is under the minimum age; the toast is formatted with 18.
        fill(form, "Ann " + tag, email, "01012020", "secret123");
        form.createAccountButton.performClick();
        assertEquals(String.format(activity.getString(R.string.mimiun_age_to_register), 18), ShadowToast.getTextOfLatestToast());
        // A three-letter password gets the too-short error, taken from the plural string with
        // quantity 6.
        fill(form, "Ann " + tag, email, "01011990", "abc");
        form.createAccountButton.performClick();
        assertEquals(activity.getResources().getQuantityString(R.plurals.com_parse_ui_password_too_short_toast, 6, 6), form.passwordField.getError().toString());
        // An address ending in @example gets the invalid-email error on the email field.
        fill(form, "Ann " + tag, tag + "@example", "01011990", "secret123");
        form.createAccountButton.performClick();
        assertEquals(activity.getString(R.string.com_parse_ui_invalid_email_toast), form.emailField.getError().toString());
        // None of the rejected submissions signed anyone in.
        assertNull(ParseUser.getCurrentUser());

        fill(form, "Ann " + tag, email, "01011990", "secret123");
        form.createAccountButton.performClick();
        // Waits until the activity starts another screen, which must be HangoutActivity.
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HangoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The username comes from the name. For tag qwertyui, the name "Ann qwertyui" must give
        // annqwertyuiann.
        assertEquals(("ann" + tag + "ann"), ParseUser.getCurrentUser().getUsername());
        assertEquals("male", ParseUser.getCurrentUser().getString("gender"));

        // Logs out and builds a fresh activity, so the second signup shares only the email with
        // the first.
        ParseUser.logOut();
        AngopapoSignupActivity again = Robolectric.buildActivity(AngopapoSignupActivity.class).setup().get();
        SignupFragment second = (SignupFragment) again.getSupportFragmentManager().findFragmentById(R.id.auth_fragment_container);
        fill(second, "Bob " + tag, email, "01011990", "secret123");
        second.createAccountButton.performClick();
        // Waits for the server's reply to put an error on the email field; the toast and that
        // field must both carry the email-taken message.
        Server.waitFor(() -> second.emailField.getError() != null);
        assertEquals(again.getString(R.string.com_parse_ui_email_taken_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(again.getString(R.string.com_parse_ui_email_taken_toast), second.emailField.getError().toString());
    }
}
