package app.home.nearby.location;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

public final class PlacesLoadCallback implements FindCallback<ParseUser> {
    public final NearbyFragment fragment;

    public PlacesLoadCallback(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null or empty result, or an error, leaves the current list untouched. On success the
     * current user is always placed first.
     */
    @Override
    public final void done(final List<ParseUser> users, final ParseException e) {
        if (users != null && users.size() > 0) {
            fragment.nearbyUsers.clear();
            fragment.nearbyUsers.add(fragment.currentUser);
            fragment.nearbyUsers.addAll(users);

            fragment.spotlightAdapter.notifyDataSetChanged();
        }
    }
}
