/*
 * Watches the code field of PhoneVerifyActivity and starts verification once the text is exactly 6
 * characters long, showing a non-cancelable progress dialog first.
 */
package app.auth;

import android.text.Editable;

import app.ui.widgets.EmptyTextWatcher;
import com.brametix.app.R;
import com.brametix.app.auth.PhoneVerifyActivity;

public class PhoneVerifyTextWatcher extends EmptyTextWatcher {
    public final PhoneVerifyActivity activity;

    public PhoneVerifyTextWatcher(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Verify as soon as the full 6-digit code has been entered
        if (editable.length() == 6) {

            String message = activity.getString(R.string.verifying);

            // The dialog is shown only when it is not already visible and the activity is not
            // finishing, but verifyCode runs whenever the length is 6. A jump from 5 to 7
            // characters, as with a paste, never triggers it.
            if (!activity.progressDialog.isShowing()
                    && !activity.isFinishing()) {
                activity.progressDialog.setMessage(message);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            }

            activity.verifyCode();
        }
    }

    /**
     * Empty overrides keep the other watcher callbacks as no-ops.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
