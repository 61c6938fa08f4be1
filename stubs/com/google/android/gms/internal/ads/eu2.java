// Stand-in for Google Mobile Ads' internal loader-builder factory (com.google.android.gms.internal.ads,
// obfuscated in the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class eu2 {
    public eu2(iu2 api, Context context, String adUnitId, fd adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new q();
    }
}
