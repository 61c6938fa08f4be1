/*
 * After the current user's encounters are loaded, it builds the same nearby-people query as the
 * first-load callback, but passes the results to EncountersRefreshCallback. Only other users with
 * a geopoint, an avatar, a verified photo and a birthday are included. They must fall within the
 * preferred age range, distance and gender, must not have blocked the current user, and must not
 * be someone the user has already encountered. If the encounter lookup fails, it falls back to
 * NearbyPeopleFindCallback's error display.
 */
package app.crush.listeners;

import app.model2.AppUser;
import app.model2.Encounter;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public final class PeopleNearbyQueryCallback implements FindCallback<Encounter> {
    public final ChatFragment fragment;

    @Override
    public final void done(List<Encounter> list, ParseException parseException) {
        ChatFragment chatFragment = this.fragment;
        if (parseException == null) {
            List arrayList = new ArrayList();
            // This one-item list holds the current user, and the blockedUsers filter uses it to
            // leave out users who have blocked them.
            arrayList.add(chatFragment.currentUser);
            ParseQuery userQuery = AppUser.getUserQuery();
            userQuery.whereNotEqualTo("objectId", chatFragment.currentUser.getObjectId());
            userQuery.whereEqualTo("hasGeopoint", Boolean.TRUE);
            userQuery.whereExists("avatar");
            userQuery.whereEqualTo("photo_verified", Boolean.TRUE);
            userQuery.whereExists("birthday");
            userQuery.whereGreaterThanOrEqualTo("age", chatFragment.currentUser.getPrefMinAge());
            userQuery.whereLessThanOrEqualTo("age", chatFragment.currentUser.getPrefMaxAge());
            userQuery.whereNotEqualTo("privacyAlmostInvisible", Boolean.TRUE);
            userQuery.whereNotContainedIn("blockedUsers", arrayList);
            userQuery.whereNotEqualTo("activationStatus", Boolean.TRUE);
            // A new list is used for the encounter target ids, so they stay apart from the
            // blocked-users list given above.
            arrayList = new ArrayList();
            userQuery.whereWithinKilometers("geopoint", chatFragment.currentUser.getGeoPoint(), chatFragment.currentUser.getDistanceFilter());
            if (!chatFragment.currentUser.getPrefGender().equals("both")) {
                userQuery.whereEqualTo("gender", chatFragment.currentUser.getPrefGender());
            }
            userQuery.setLimit(1000000);
            if (list != null && list.size() > 0) {
                for (Encounter encounter : list) {
                    // Duplicate targets are skipped; for example, three encounters with the same
                    // user add one id.
                    if (!arrayList.contains(encounter.getToUser().getObjectId())) {
                        arrayList.add(encounter.getToUser().getObjectId());
                    }
                }
                // The objectId exclusion applies only when at least one encounter exists.
                userQuery.whereNotContainedIn("objectId", arrayList);
            }
            userQuery.whereNotEqualTo("privacyAccountDisabled", Boolean.TRUE);
            // The results go to the refresh callback, which is the only difference from the
            // first-load query.
            userQuery.findInBackground(new EncountersRefreshCallback(chatFragment));
        } else {
            new NearbyPeopleFindCallback(chatFragment).done(null, parseException);
        }
    }

    public PeopleNearbyQueryCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
