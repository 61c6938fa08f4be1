/*
 * Starts code verification on PhoneVerifyActivity when the keyboard's Done action is sent from the
 * code field.
 */
package app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brametix.app.auth.PhoneVerifyActivity;

public final class PhoneVerifyEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneVerifyActivity activity;

    public PhoneVerifyEditorActionListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            activity.verifyCode();
        }

        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }
}
