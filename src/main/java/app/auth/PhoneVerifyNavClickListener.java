/*
 * Handles the navigation click on PhoneVerifyActivity by where the screen was opened from: PROFILE
 * and SPOT go back, while SIGNUP opens HouseRulesActivity.
 */
package app.auth;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.PhoneVerifyActivity;

public final class PhoneVerifyNavClickListener implements View.OnClickListener  {
    public final PhoneVerifyActivity activity;

    public PhoneVerifyNavClickListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // openedFrom must be non-null because equals is called on it, and any other value makes
        // the click do nothing.
        if (activity.openedFrom.equals("PROFILE")) {
            activity.onBackPressed();
        } else if (activity.openedFrom.equals("SIGNUP")) {
            AppUtils.openActivity(activity, HouseRulesActivity.class);
        } else if (activity.openedFrom.equals("SPOT")) {
            activity.onBackPressed();
        }
    }
}
