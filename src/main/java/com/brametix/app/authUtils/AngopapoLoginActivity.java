package com.brametix.app.authUtils;

import androidx.fragment.app.Fragment;

import com.brametix.app.R;

import app.auth.AuthBaseActivity;
import app.auth.LoginHelpFragment;

/**
 * Hosts the log-in form and, from its help link, the forgotten-password form. The extras it is
 * started with reach the log-in form as its arguments.
 */
public class AngopapoLoginActivity extends AngopapoSignupActivity implements AuthBaseActivity.ActionListener {
    @Override
    protected Fragment newForm() {
        return new AuthBaseActivity();
    }

    @Override
    public void onActionClicked() {
        getSupportFragmentManager().beginTransaction().replace(R.id.auth_fragment_container, new LoginHelpFragment())
                .addToBackStack(null).commit();
    }
}
