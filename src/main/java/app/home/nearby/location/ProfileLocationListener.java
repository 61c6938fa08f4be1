/*
 * Handles a last-known-location result for a LocationFragment. A non-null location becomes a
 * geopoint on the fragment's current user, saved with a SaveLocationCallback; a null result sends
 * the fragment to checkLocationSettings.
 */
package app.home.nearby.location;

import android.location.Location;

import com.parse.ParseGeoPoint;

public final class ProfileLocationListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final LocationFragment fragment;

    @Override
    public final void onSuccess(final Object obj) {
        final Location location = (Location) obj;
        if (location != null) {
            final ParseGeoPoint parseGeoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
            fragment.currentUser.put("geopoint", parseGeoPoint);
            fragment.currentUser.setHasGeopoint(true);
            fragment.currentUser.saveInBackground(new SaveLocationCallback(fragment));
        }
        else {
            fragment.checkLocationSettings();
        }
    }

    public ProfileLocationListener(final LocationFragment fragment) {
        this.fragment = fragment;
    }
}
