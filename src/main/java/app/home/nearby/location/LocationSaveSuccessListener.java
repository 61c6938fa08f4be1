package app.home.nearby.location;

import android.location.Location;

import com.parse.ParseGeoPoint;

/**
 * Handles a location result for NearbyFragment. A non-null Location is stored on the current user
 * as the geopoint, flagged with setHasGeopoint and saved in the background, and then the nearby
 * adapter is refreshed.
 */
public final class LocationSaveSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final LocationCallbackHolder holder;

    public LocationSaveSuccessListener(final LocationCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(final Object item) {
        Location location = (Location) item;

        // A null result means no location was available, so the location settings check runs again
        // instead.
        if (location != null) {

            ParseGeoPoint geoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());

            holder.fragment.currentUser.put("geopoint", geoPoint);
            holder.fragment.currentUser.setHasGeopoint(true);
            // saveInBackground has no callback here, so the refresh below starts without waiting
            // for the save to finish.
            holder.fragment.currentUser.saveInBackground();

            holder.fragment.nearbyAdapter.refresh();

        } else {

            holder.fragment.checkLocationSettings();
        }
    }
}
