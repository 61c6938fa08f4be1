/*
 * Handles the end of saving the user's new geopoint. After a successful save it fetches the
 * current user if needed and passes the result to the shared callback that ignores it. Save errors
 * are ignored.
 */
package app.crush.listeners;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class LocationSaveCallback implements SaveCallback {
    public final ChatFragment.NearbyFragmentHelper parent;

    @Override
    public final void done(ParseException parseException) {
        ChatFragment.NearbyFragmentHelper nearbyFragmentHelper = this.parent;
        if (parseException == null) {
            nearbyFragmentHelper.fragment.currentUser.fetchIfNeededInBackground(EmptyGetCallback.INSTANCE);
        }
    }

    public LocationSaveCallback(ChatFragment.NearbyFragmentHelper nearbyFragmentHelper) {
        this.parent = nearbyFragmentHelper;
    }
}
