package app.home.payments;

import c.b.a.a.e_2;
import c.b.a.a.g_2;
import c.b.a.a.k_2;

import java.util.ArrayList;

public class PaymentsBillingListener implements e_2 {
    public final PaymentsActivity activity;

    public PaymentsBillingListener(PaymentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void b(g_2 result) {
        int resultCode = result.a;
        if (resultCode == 0) {
            if (activity.paymentType.equals("DATOO_PREMIUM")) {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("brametix.1.week");
                skuList.add("brametix.1.month");
                skuList.add("brametix.3.months");
                skuList.add("brametix.6.months");
                ArrayList<String> skus = new ArrayList<>(skuList);
                k_2 params = new k_2();
                params.a = "subs";
                params.b = skus;
                activity.billingClient.b(params, new PremiumSkuDetailsListener(activity));
            } else {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("brametix.100.credits");
                skuList.add("brametix.550.credits");
                skuList.add("brametix.1250.credits");
                skuList.add("brametix.2750.credits");
                ArrayList<String> skus = new ArrayList<>(skuList);
                k_2 params = new k_2();
                params.a = "inapp";
                params.b = skus;
                activity.billingClient.b(params, new CreditsSkuDetailsListener(activity));
            }
        }
    }

    @Override
    public void d() {
    }


}
