/*
 * Handles a device location for ManualLocationActivity, reached through ChatTaskHolder. The point
 * becomes the user's geopoint and is reverse-geocoded into a "locality, country" label. The
 * location is then marked automatic and the user is saved, with SaveAndFinishCallback closing the
 * screen or showing an error. A null location reruns checkLocationSettings instead.
 */
package app.home.nearby.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.brametix.app.app.Application;
import com.brametix.app.home.nearby.ManualLocationActivity;
import com.brametix.app.home.nearby.ManualLocationActivity.ChatTaskHolder;
import com.parse.ParseGeoPoint;

import app.chat.actions.AppUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ChatTaskHolder activity;

    public LocationSuccessListener(ChatTaskHolder activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        Location location = (Location) o;
        if (location != null) {
            // Progress stays visible while the geocode and save run; SaveAndFinishCallback hides
            // it in both outcomes.
            AppUtils.showProgress(activity.activity, false);

            ParseGeoPoint geoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
            activity.activity.currentUser.put("geopoint", geoPoint);
            activity.activity.currentUser.setHasGeopoint(true);

            String location1;
            Geocoder geocoder = new Geocoder(Application.getInstance().getApplicationContext(), Locale.getDefault());

            try {
                // A maxResults of 1 asks for at most one address, and only the first entry
                // supplies the locality and country.
                List<Address> addresses = geocoder.getFromLocation(geoPoint.getLatitude(), geoPoint.getLongitude(), 1);

                // A null or empty list gives an empty label rather than a failure, so the save
                // still proceeds.
                if (addresses != null && addresses.size() > 0)

                    location1 = addresses.get(0).getLocality()
                            + ", "
                            + addresses.get(0).getCountryName();
                else
                    location1 = "";

            } catch (IOException e) {
                // An IOException from the geocoder also falls back to an empty label, so the user
                // is saved without a place name.
                e.printStackTrace();

                location1 = "";
            }

            // getLocality can return null, which concatenation turns into "null, Spain";
            // replaceAll removes "null," leaving " Spain" with its leading space.
            activity.activity.currentUser.put("location", location1.replaceAll("null,", ""));

            activity.activity.currentUser.setAutoLocation(true);
            activity.activity.currentUser.saveInBackground(new SaveAndFinishCallback(activity));
        } else {
            ManualLocationActivity.checkLocationSettings(activity.activity);
        }
    }
}
