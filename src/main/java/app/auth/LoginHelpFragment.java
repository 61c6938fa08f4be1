/*
 * Shows the forgotten-password form and drives its single button in two modes: while emailSent is
 * false a click checks the e-mail and starts the server request, and once it is true a click pops
 * this fragment off the back stack. The request's result goes to PasswordResetCallback, which
 * receives this fragment.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brametix.app.R;
import com.parse.ParseUser;
import com.parse.ui.login.ParseLoginFragmentBase;
import com.parse.ui.login.ParseOnLoadingListener;

/**
 * The forgotten-password form: asks the server to mail a reset link; once sent, the button goes
 * back to the log-in form.
 */
public class LoginHelpFragment extends ParseLoginFragmentBase {
    public TextView instructionsTextView;
    public EditText emailField;
    public Button submitButton;
    public boolean emailSent = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ParseOnLoadingListener; otherwise attaching fails with a
        // ClassCastException.
        onLoadingListener = (ParseOnLoadingListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_help, parent, false);
        instructionsTextView = v.findViewById(R.id.login_help_instructions);
        emailField = v.findViewById(R.id.login_help_email_input);
        submitButton = v.findViewById(R.id.login_help_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emailSent) {
                    getParentFragmentManager().popBackStack();
                    return;
                }
                // Trimming means an input of only spaces counts as empty and gets the toast
                // without any request.
                String email = emailField.getText().toString().trim();
                if (email.length() == 0) {
                    showToast(R.string.com_parse_ui_no_email_toast);
                } else {
                    // The loading state starts before the background call so that it is in place
                    // while the request runs.
                    loadingStart();
                    ParseUser.requestPasswordResetInBackground(email, new PasswordResetCallback(LoginHelpFragment.this));
                }
            }
        });
        return v;
    }
}
