/*
 * Save callback for NearbyFragment. A successful save loads nearby users for the current user. A
 * failed save hides the content and shows the location icon with the permission alert title and a
 * try-again message.
 */
package app.home.nearby.location;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class LocationSaveCallback implements SaveCallback {
    public final NearbyFragment fragment;

    public LocationSaveCallback(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(final ParseException e) {
        if (e == null)
            fragment.loadNearbyUsers(fragment.currentUser);
        else {
            fragment.showContent(false);

            fragment.imageView.setImageResource(R.drawable.ic_location);
            fragment.titleText.setText(R.string.permission_alert);
            fragment.briefText.setText(R.string.faailed_try_again);
        }
    }
}
