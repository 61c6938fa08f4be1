// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served): answers unpaid.
// The one-letter members are the library's obfuscated ones that the app's inlined launch path reads.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    /** getPrice */
    public String a() {
        return getPrice();
    }

    /** getPriceCurrencyCode */
    public String b() {
        return b.optString("price_currency_code");
    }

    /** getSku */
    public String c() {
        return getSku();
    }

    /** getType */
    public String d() {
        return b.optString("type");
    }

    /** the package name the details belong to */
    public String e() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
