// Stand-in for Google Mobile Ads' internal logger (obfuscated in the library), named as the app's inlined
// AdLoader path calls it.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class l {
    public static void Y3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void N3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
