/*
 * Starts the store product lookup once the billing connection finishes setting up. It picks either
 * four subscription IDs or four one-time credit-pack IDs from the activity's paymentType, then
 * hands the asynchronous query result to a listener built on the same activity. Both billingClient
 * and paymentType are read only at that moment, so they must be set before this listener is
 * registered.
 */
package app.home.payments;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.brametix.app.home.payments.PaymentsActivity;

import java.util.ArrayList;

public class PaymentsBillingListener implements BillingClientStateListener {
    public final PaymentsActivity activity;

    public PaymentsBillingListener(PaymentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBillingSetupFinished(BillingResult result) {
        int resultCode = result.getResponseCode();
        // Response code 0 is the billing library's OK; on any other code nothing is queried and no
        // products are loaded.
        if (resultCode == 0) {
            if (activity.paymentType.equals("DATOO_PREMIUM")) {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("brametix.1.week");
                skuList.add("brametix.1.month");
                skuList.add("brametix.3.months");
                skuList.add("brametix.6.months");
                ArrayList<String> skus = new ArrayList<>(skuList);
                // Type "subs" asks for subscription details, and the reply goes to
                // SubscriptionQueryListener.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skus).build();
                activity.billingClient.querySkuDetailsAsync(params, new SubscriptionQueryListener(activity));
            } else {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("brametix.100.credits");
                skuList.add("brametix.550.credits");
                skuList.add("brametix.1250.credits");
                skuList.add("brametix.2750.credits");
                ArrayList<String> skus = new ArrayList<>(skuList);
                // Type "inapp" asks for one-time purchase details for any paymentType other than
                // "DATOO_PREMIUM", and the reply goes to SubscriptionPriceListener.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
                activity.billingClient.querySkuDetailsAsync(params, new SubscriptionPriceListener(activity));
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }


}
