// Stand-in for Google Mobile Ads' internal request builder (com.google.android.gms.internal.ads, obfuscated
// in the library), named as the app's inlined AdRequest path calls it: d holds the test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public final class j1 {
    public final Set<String> d = new HashSet<>();
}
