// Stand-in for Google Mobile Ads' internal empty loader (com.google.android.gms.internal.ads, obfuscated in
// the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

public final class x1 {
}
