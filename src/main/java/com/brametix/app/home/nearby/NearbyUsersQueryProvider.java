/*
 * Each call to create builds a fresh ParseQuery from the fragment's current user, so changes to
 * that user's preferences or location apply to the next load. It only builds the query and never
 * runs it.
 */
package com.brametix.app.home.nearby;

import app.chat.actions.AppUtils;
import app.home.nearby.location.LocationFragment;
import app.model2.AppUser;

import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby grid's query for LocationFragment: the users within the current user's distance filter who
 * match the age, gender and status preferences, as NearbyFragment.loadNearbyUsers asks for them.
 */
public final class NearbyUsersQueryProvider implements UserListProvider<AppUser> {
    public final LocationFragment fragment;

    public NearbyUsersQueryProvider(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseQuery<AppUser> create() {
        AppUser currentUser = fragment.currentUser;
        // This list holds only the current user, so the not-contained-in filter leaves out anyone
        // whose blockedUsers contains the current user.
        List<AppUser> blockedUsers = new ArrayList<>();
        blockedUsers.add(currentUser);
        ParseQuery<AppUser> usersQuery = AppUser.getUserQuery();
        usersQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
        usersQuery.whereEqualTo("hasGeopoint", true);
        usersQuery.whereExists("avatar");
        usersQuery.whereEqualTo("photo_verified", true);
        usersQuery.whereExists("birthday");
        usersQuery.whereExists("name");
        usersQuery.whereExists("gender");
        // Both age bounds are inclusive: preferences of 18 and 30 keep users aged 18 through 30.
        usersQuery.whereGreaterThanOrEqualTo("age", currentUser.getPrefMinAge());
        usersQuery.whereLessThanOrEqualTo("age", currentUser.getPrefMaxAge());
        usersQuery.whereNotEqualTo("privacyAlmostInvisible", true);
        usersQuery.whereNotContainedIn("blockedUsers", blockedUsers);
        usersQuery.whereNotEqualTo("activationStatus", true);
        // The radius is in kilometers around the current user's geopoint.
        usersQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), currentUser.getDistanceFilter());
        // A preference of both adds no gender filter at all.
        if (!currentUser.getPrefGender().equals("both")) {
            usersQuery.whereEqualTo("gender", currentUser.getPrefGender());
        }
        // new and all sort the oldest accounts first. online keeps users updated since
        // getOnlineSince, oldest update first. Any other value sorts by moveToTop.
        switch (currentUser.getPrefStatus()) {
            case "new":
            case "all":
                usersQuery.orderByAscending("createdAt");
                break;
            case "online":
                usersQuery.orderByAscending("updatedAt");
                usersQuery.whereGreaterThanOrEqualTo("updatedAt", AppUtils.getOnlineSince());
                break;
            default:
                usersQuery.orderByAscending("moveToTop");
                break;
        }
        usersQuery.whereNotEqualTo("privacyAccountDisabled", true);
        return usersQuery;
    }
}
