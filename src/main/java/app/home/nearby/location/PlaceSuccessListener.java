package app.home.nearby.location;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.brametix.app.home.nearby.ManualLocationActivity;
import com.parse.ParseGeoPoint;

import java.util.Objects;

/**
 * Handles a fetched place for ManualLocationActivity. Its coordinates become the user's geopoint,
 * and the address the caller passed in becomes the location label. The location is marked manual,
 * and the user is saved with ManualLocationSaveCallback finishing the screen.
 */
public final class PlaceSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ManualLocationActivity activity;
    public final String address;

    public PlaceSuccessListener(ManualLocationActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onSuccess(Object o) {
        FetchPlaceResponse response = (FetchPlaceResponse) o;

        // requireNonNull throws NullPointerException when the place has no LatLng; nothing is
        // written to the user in that case.
        double latitude = Objects.requireNonNull(response.getPlace().getLatLng()).latitude;
        double longitude = response.getPlace().getLatLng().longitude;

        ParseGeoPoint gp = new ParseGeoPoint(latitude, longitude);

        activity.currentUser.put("geopoint", gp);
        activity.currentUser.setHasGeopoint(true);

        activity.currentUser.put("location", address);
        // false marks this as a manual location, the opposite of the true that
        // LocationSuccessListener sets for a device fix.
        activity.currentUser.setAutoLocation(false);
        activity.currentUser.saveInBackground(new ManualLocationSaveCallback(activity));
    }
}
