package app.hangout.spot;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.parse.ParseGeoPoint;

/**
 * The last location for a user without one: saved as the user's geopoint, then the feed reloads
 * (HangoutSaveCallback). Without a last location the location settings are checked.
 */
public final class LocationListener implements OnSuccessListener<Location> {
    public final HangoutSpotFragment fragment;

    public LocationListener(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            fragment.currentUser.put("geopoint", new ParseGeoPoint(location.getLatitude(), location.getLongitude()));
            fragment.currentUser.setHasGeopoint(true);
            fragment.currentUser.saveInBackground(new HangoutSaveCallback(fragment));
        } else {
            fragment.checkLocationSettings();
        }
    }
}
