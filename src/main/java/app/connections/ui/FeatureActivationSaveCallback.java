/*
 * Completes a feature activation once the Parse save returns, hiding the loading dialog in both
 * outcomes. Success shows the activated message and finishes the activity. Failure shows a generic
 * error and leaves the activity open.
 */
package app.connections.ui;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.home.connections.FeatureActivationActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class FeatureActivationSaveCallback implements SaveCallback {
    public final FeatureActivationActivity featureActivity;

    public FeatureActivationSaveCallback(FeatureActivationActivity featureActivationActivity) {
        this.featureActivity = featureActivationActivity;
    }
    @Override
    public final void done(ParseException e) {
        FeatureActivationActivity featureActivationActivity = this.featureActivity;
        if (e == null) {
            AppUtils.hideLoadingDialog(featureActivationActivity);
            AppUtils.showDialog(featureActivationActivity, featureActivationActivity.getString(R.string.feature_activated), false);
            featureActivationActivity.finish();
            // The early return keeps the error dialog from showing after a successful save.
            return;
        }
        AppUtils.hideLoadingDialog(featureActivationActivity);
        AppUtils.showDialog(featureActivationActivity, featureActivationActivity.getString(R.string.error_ocurred), true);
    }
}
