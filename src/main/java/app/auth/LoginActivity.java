package app.auth;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.parse.ui.login.ParseLoginFragmentBase;

/**
 * Base of the log-in form: its fields and what a successful log-in does (the host returns OK to
 * the screen that opened it).
 */
public class LoginActivity extends ParseLoginFragmentBase {
    public EditText usernameField;
    public EditText emailInput;
    public EditText passwordField;
    public EditText passwordInput;
    public View rootView;

    public void loginSuccess() {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void onLoginSuccess() {
        loginSuccess();
    }
}
