/*
 * Holds a LocationFragment reference in a final field set by its constructor.
 */
package com.brametix.app.home.nearby;

import app.home.nearby.location.LocationFragment;

public final class LocationFragmentLambda {
    public final LocationFragment fragment;

    public LocationFragmentLambda(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
