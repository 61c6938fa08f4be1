// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps, not served): a coordinate, as
// Places gives a place's position.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
