/*
 * Records that the user accepted the house rules and moves on to the verification chooser.
 */
package app.auth;

import android.view.View;

import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.VerifyChooserActivity;

import app.chat.actions.AppUtils;

public final class HouseRulesClickListener implements View.OnClickListener {
    public final HouseRulesActivity activity;

    public HouseRulesClickListener(HouseRulesActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        HouseRulesActivity rulesActivity = activity;
        rulesActivity.user.put("house_rules", true);
        // The background save is not waited on, so the next screen opens whatever the save's
        // outcome.
        rulesActivity.user.saveInBackground();
        AppUtils.openActivity(rulesActivity, VerifyChooserActivity.class);
    }
}
