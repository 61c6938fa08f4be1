/*
 * When the keyboard reports Done, calls handleSubmitAction on the phone activity. Returning false
 * leaves the action unconsumed, so the editor's default handling still runs.
 */
package app.auth;

import android.view.inputmethod.EditorInfo;

import com.brametix.app.auth.PhoneLoginActivity;

public final class PhoneSubmitActionListener implements android.widget.TextView.OnEditorActionListener {
    public final PhoneLoginActivity activity;

    public PhoneSubmitActionListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            activity.handleSubmitAction();

        return false;
    }
}
