// Stand-in for Google Mobile Ads' internal request mapper (com.google.android.gms.internal.ads, obfuscated
// in the library), named as the app's inlined AdLoader path calls it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mt2 {
    public static final mt2 a = new mt2();

    public k1 a(Context context, k1 request) {
        return request;
    }
}
