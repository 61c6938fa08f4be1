/*
 * Fills the spotlight from the onResume user query, with the current user first and the found
 * users after. A null or empty result, a failed query included, leaves the list as onResume set
 * it, holding just the current user.
 */
package app.home.nearby.location;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class NearbyUsersCallback2 implements FindCallback<app.model2.AppUser> {

    public final LocationFragment owner;

    public NearbyUsersCallback2(LocationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void done(List<app.model2.AppUser> obj, ParseException parseException) {
        List list = (List) obj;
        if (list == null || list.size() <= 0) {
            return;
        }
        owner.users.clear();
        owner.users.add(owner.currentUser);
        owner.users.addAll(list);
        owner.spotlightAdapter.notifyDataSetChanged();
    }
}
