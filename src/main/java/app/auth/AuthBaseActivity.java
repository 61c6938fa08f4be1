/*
 * Builds the log-in form as a fragment: onAttach takes the host as both loading listener and
 * action listener, then onCreateView inflates the layout, points the inherited field references at
 * its inputs, applies an optional logo and optional button texts from the arguments, and hands the
 * button clicks to listener classes that receive this fragment.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brametix.app.R;
import com.parse.ui.login.ParseOnLoadingListener;

/**
 * The log-in form: username or e-mail, password, log-in button and the forgotten-password link.
 */
public class AuthBaseActivity extends LoginActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActionListener actionListener;

    public interface ActionListener {
        void onActionClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both ParseOnLoadingListener and ActionListener; a host that
        // lacks either fails here with a ClassCastException.
        onLoadingListener = (ParseOnLoadingListener) context;
        actionListener = (ActionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, parent, false);
        rootView = v;
        // Both names of each pair point at the same input, so code using either the username/email
        // name or either password name reads the same field.
        usernameField = emailInput = v.findViewById(R.id.login_username_input);
        passwordField = passwordInput = v.findViewById(R.id.login_password_input);
        Button loginButton = v.findViewById(R.id.parse_login_button);
        TextView helpButton = v.findViewById(R.id.parse_login_help);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(NoOpMenuListenerSecond.INSTANCE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key would make getInt return 0, so the logo changes only when the key is
            // present.
            if (arguments.containsKey("AngopapoLogin.APP_LOGO"))
                ((ImageView) v.findViewById(R.id.app_logo)).setImageResource(arguments.getInt("AngopapoLogin.APP_LOGO"));
            // A text left null keeps the layout's own label.
            if (arguments.getCharSequence("AngopapoLogin.PARSE_LOGIN_BUTTON_TEXT") != null)
                loginButton.setText(arguments.getCharSequence("AngopapoLogin.PARSE_LOGIN_BUTTON_TEXT"));
            if (arguments.getCharSequence("AngopapoLogin.PARSE_LOGIN_HELP_TEXT") != null)
                helpButton.setText(arguments.getCharSequence("AngopapoLogin.PARSE_LOGIN_HELP_TEXT"));
        }
        usernameField.setOnFocusChangeListener(new KeyboardHideOnFocusListener(getActivity()));
        loginButton.setOnClickListener(new LoginClickListener(this));
        helpButton.setOnClickListener(new FragmentButtonClickListener(this));
        return v;
    }
}
