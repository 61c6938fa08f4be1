// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// The library's table of ready-made results (obfuscated class), named as the app's inlined launch path calls it.
package com.android.billingclient.api;

public final class t {
    public static final BillingResult g = result(-2, "Extra params not supported.");
    public static final BillingResult h = result(-2, "Offer id token not supported.");
    public static final BillingResult k = result(0, "");
    public static final BillingResult l = result(-1, "Service disconnected.");
    public static final BillingResult m = result(-3, "Timeout communicating with service.");
    public static final BillingResult n = result(-2, "Client does not support subscriptions.");
    public static final BillingResult o = result(-2, "Client does not support subscriptions update.");
    public static final BillingResult p = result(-2, "Client does not support multi-item purchases.");

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
