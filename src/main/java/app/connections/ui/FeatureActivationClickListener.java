/*
 * Handles the purchase button of FeatureActivationActivity. The activity's featureType is mapped
 * to a purchaseFeature call with fixed numeric arguments. Any type not listed opens
 * PaymentsActivity with featureType passed as the PAYMENT_TYPE extra.
 */
package app.connections.ui;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.connections.FeatureActivationActivity;
import com.brametix.app.home.payments.PaymentsActivity;

public final class FeatureActivationClickListener implements View.OnClickListener {
    public final FeatureActivationActivity featureActivity;

    public FeatureActivationClickListener(FeatureActivationActivity featureActivationActivity) {
        this.featureActivity = featureActivationActivity;
    }

    @Override
    public final void onClick(View view) {
        FeatureActivationActivity featureActivationActivity = this.featureActivity;
        // featureType must be non-null because equals is called on it. The arguments are 50 and 7
        // for RISE_UP; 100 and 7 for ADD_EXTRA_SHOWS, GET_MORE_VISITS and SHOW_IM_ONLINE; and 200
        // and 7 for 3X_POPULAR.
        if (featureActivationActivity.featureType.equals("RISE_UP")) {
            featureActivationActivity.purchaseFeature("RISE_UP", 50, 7);
        } else if (featureActivationActivity.featureType.equals("ADD_EXTRA_SHOWS")) {
            featureActivationActivity.purchaseFeature("ADD_EXTRA_SHOWS", 100, 7);
        } else if (featureActivationActivity.featureType.equals("GET_MORE_VISITS")) {
            featureActivationActivity.purchaseFeature("GET_MORE_VISITS", 100, 7);
        } else if (featureActivationActivity.featureType.equals("SHOW_IM_ONLINE")) {
            featureActivationActivity.purchaseFeature("SHOW_IM_ONLINE", 100, 7);
        } else if (featureActivationActivity.featureType.equals("3X_POPULAR")) {
            featureActivationActivity.purchaseFeature("3X_POPULAR", 200, 7);
        } else {
            AppUtils.openActivityWithExtra(featureActivationActivity, PaymentsActivity.class, "PAYMENT_TYPE", featureActivationActivity.featureType);
        }
    }
}
