// Stand-in for Google Mobile Ads' internal ad request (com.google.android.gms.internal.ads, obfuscated in
// the library), named as the app's inlined AdRequest path calls it.
package com.google.android.gms.internal.ads;

public final class k1 {
    public k1(j1 builder) {
    }
}
