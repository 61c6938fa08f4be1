/*
 * Keeps the create-account button enabled exactly while the terms checkbox is checked, so sign-up
 * cannot be submitted before the terms are accepted.
 */
package app.auth;

import android.widget.CompoundButton;

public final class SignupCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SignupFragment fragment;

    public SignupCheckedChangeListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SignupFragment signupFragment = fragment;
        // The button starts disabled in SignupFragment, and this is the only shown code that
        // enables it.
        if (b) {
            signupFragment.createAccountButton.setEnabled(true);
        } else {
            signupFragment.createAccountButton.setEnabled(false);
        }
    }
}
