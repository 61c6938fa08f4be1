// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// The library's getBuyIntent calls (obfuscated classes k0, l0, m), named as the app's inlined launch path calls them.
// The stand-in store hands back a buy intent for the purchase screen (ProxyBillingActivity).
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class k0 implements Callable<Bundle> {
    public k0(BillingClientImpl client, int apiVersion, SkuDetails details, String skuType, BillingFlowParams params,
            Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", null);
        return bundle;
    }
}
