// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
