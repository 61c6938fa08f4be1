/*
 * Handles a successful location request. It turns the returned Location into a Parse geopoint,
 * stores it on the current user under "geopoint", sets hasGeopoint, and saves in the background
 * with LocationSaveCallback to handle the result.
 */
package app.crush.listeners;

import android.location.Location;

import com.parse.ParseGeoPoint;

public final class LocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ChatFragment.NearbyFragmentHelper parent;

    @Override
    public final void onSuccess(Object obj) {
        ChatFragment.NearbyFragmentHelper nearbyFragmentHelper = this.parent;
        Location location = (Location) obj;
        // A successful location task can still return null; in that case the user is left
        // unchanged and nothing is saved.
        if (location != null) {
            ParseGeoPoint parseGeoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
            // The geopoint is set before the hasGeopoint flag and both go out in the same save, so
            // both fields are sent together.
            nearbyFragmentHelper.fragment.currentUser.put("geopoint", parseGeoPoint);
            nearbyFragmentHelper.fragment.currentUser.setHasGeopoint(true);
            nearbyFragmentHelper.fragment.currentUser.saveInBackground(new LocationSaveCallback(nearbyFragmentHelper));
        }
    }

    public LocationSuccessListener(ChatFragment.NearbyFragmentHelper nearbyFragmentHelper) {
        this.parent = nearbyFragmentHelper;
    }
}
