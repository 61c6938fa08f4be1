/*
 * Click listener that passes a tap on its view to VerifyChooserActivity.onBackPressed, giving that
 * view the same handling as a system back press.
 */
package app.auth;

import android.view.View;

import com.brametix.app.auth.VerifyChooserActivity;

public final class VerifyChooserBackListener implements View.OnClickListener {
    public final VerifyChooserActivity activity;

    public VerifyChooserBackListener(final VerifyChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Behaves like the back button
        this.activity.onBackPressed();
    }
}
