// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// See k0: the same buy intent, for a subscription update.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class l0 implements Callable<Bundle> {
    public l0(BillingClientImpl client, BillingFlowParams params, SkuDetails details) {
    }

    @Override
    public Bundle call() {
        return new k0(null, 0, null, null, null, null).call();
    }
}
