// Stand-in for Google Mobile Ads' internal client registry (com.google.android.gms.internal.ads, obfuscated
// in the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

public final class ku2 {
    public static final ku2 a = new ku2();
    public final iu2 c = new iu2();
}
