// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// See k0: the same buy intent, without extra params.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class m implements Callable<Bundle> {
    public m(BillingClientImpl client, SkuDetails details, String skuType) {
    }

    @Override
    public Bundle call() {
        return new k0(null, 0, null, null, null, null).call();
    }
}
