/*
 * Runs the phone activity's handlePhoneAction when the keyboard's Done action fires. It returns
 * false so the event is not consumed and the editor's default Done handling still happens.
 */
package app.auth;

import android.view.inputmethod.EditorInfo;

import com.brametix.app.auth.PhoneLoginActivity;

public final class PhoneEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final PhoneLoginActivity activity;

    public PhoneEditorActionListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            activity.handlePhoneAction();

        return false;
    }
}
