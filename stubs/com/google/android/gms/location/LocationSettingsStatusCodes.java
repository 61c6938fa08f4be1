// Stand-in for Play services location (com.google.android.gms:play-services-location, not served).
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
}
