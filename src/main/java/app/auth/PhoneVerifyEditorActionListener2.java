/*
 * Submits the verification code when the keyboard's done action is pressed in the field this
 * listener is attached to.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brametix.app.auth.PhoneVerifyActivity;

public final class PhoneVerifyEditorActionListener2 implements TextView.OnEditorActionListener {
    public final PhoneVerifyActivity activity;

    public PhoneVerifyEditorActionListener2(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        PhoneVerifyActivity verifyActivity = activity;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            verifyActivity.submitCode();
        }
        // Returning false does not consume the action, so the editor's default handling still runs
        // after the code is submitted.
        return false;
    }
}
