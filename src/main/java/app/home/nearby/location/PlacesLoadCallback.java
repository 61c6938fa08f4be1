/*
 * Fills the spotlight list. A non-empty result replaces nearbyUsers with the current user first,
 * followed by the results, and then the spotlight adapter refreshes. An empty result or a null
 * one, including on failure, leaves the list untouched.
 */
package app.home.nearby.location;

import com.parse.FindCallback;
import com.parse.ParseException;
import app.model2.AppUser;

import java.util.List;

public final class PlacesLoadCallback implements FindCallback<AppUser> {
    public final NearbyFragment fragment;

    public PlacesLoadCallback(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(final List<AppUser> users, final ParseException e) {
        if (users != null && users.size() > 0) {
            fragment.nearbyUsers.clear();
            // The current user is inserted ahead of the results, so with 5 results the list holds
            // 6 entries.
            fragment.nearbyUsers.add(fragment.currentUser);
            fragment.nearbyUsers.addAll(users);

            fragment.spotlightAdapter.notifyDataSetChanged();
        }
    }
}
