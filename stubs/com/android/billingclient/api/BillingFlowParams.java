// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// Fields are the library's obfuscated ones, set by the app's inlined launch path.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
