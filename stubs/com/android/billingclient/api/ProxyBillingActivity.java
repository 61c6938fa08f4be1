// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// The purchase screen: reports "user canceled" to the connected client (unpaid). Only a test's own call to
// setNextResult can make it report anything else, once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

public class ProxyBillingActivity extends Activity {
    private static int nextResponseCode = 1;
    private static List<Purchase> nextPurchases;

    /** For a test's own call only: the result the next purchase screen reports. */
    public static void setNextResult(int responseCode, List<Purchase> purchases) {
        nextResponseCode = responseCode;
        nextPurchases = purchases;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingResult result = BillingResult.newBuilder().setResponseCode(nextResponseCode).build();
        List<Purchase> purchases = nextPurchases;
        nextResponseCode = 1;
        nextPurchases = null;
        if (BillingClientImpl.connected != null) {
            BillingClientImpl.connected.d.b.a.h(result, purchases);
        }
        finish();
    }
}
