/*
 * Opens a nearby user's profile when the avatar is tapped, passing the flag false and the result
 * of the adapter's LocationFragment loadInterstitialAd.
 */
package app.chat.list;

import android.view.View;

import app.chat.actions.ActivityNavigator;
import app.model2.AppUser;

public final class ProfileDialogClickListener implements View.OnClickListener {
    public final PeopleNearbyAdapter owner;
    public final AppUser item;

    public ProfileDialogClickListener(PeopleNearbyAdapter peopleNearbyAdapter, AppUser appUser) {
        this.owner = peopleNearbyAdapter;
        this.item = appUser;
    }

    @Override
    public final void onClick(View view) {
        PeopleNearbyAdapter peopleNearbyAdapter = this.owner;
        AppUser appUser = this.item;
        // A user without an object id, such as one not yet saved, is skipped, so no profile opens.
        if (appUser.getObjectId() != null) {
            ActivityNavigator.openProfile(peopleNearbyAdapter.activity, appUser, false, peopleNearbyAdapter.provider.loadInterstitialAd());
        }
    }
}
