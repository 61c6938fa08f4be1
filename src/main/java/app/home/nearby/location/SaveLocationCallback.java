/*
 * Save callback for the user's location. On success it reruns updateLocation, which reloads the
 * grid when a geopoint is stored, then shows the loading state until the adapter reports. On
 * failure it shows a location message asking to try again.
 */
package app.home.nearby.location;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveLocationCallback implements SaveCallback {

    public final LocationFragment owner;

    public SaveLocationCallback(LocationFragment locationFragment) {
        this.owner = locationFragment;
    }

    @Override
    public final void done(ParseException parseException) {
        LocationFragment locationFragment = this.owner;
        if (parseException == null) {
            locationFragment.updateLocation(locationFragment.currentUser);
            locationFragment.showLoadingState();
            return;
        }
        locationFragment.setContentVisible(false);
        locationFragment.imageView.setImageResource(R.drawable.ic_location);
        locationFragment.titleText.setText(R.string.permission_alert);
        locationFragment.briefText.setText(R.string.faailed_try_again);
    }
}
