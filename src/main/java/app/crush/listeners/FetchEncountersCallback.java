/*
 * Callback run after the current user is fetched. It resets the fragment's state and encounter
 * list, then queries encounters for the fragment's user, handing results to
 * PeopleNearbyFindCallback. The fetched user and any exception are ignored, so the reload runs
 * even if the fetch failed.
 */
package app.crush.listeners;

import app.model2.AppUser;
import app.model2.Encounter;
import com.parse.GetCallback;
import com.parse.ParseException;

public final class FetchEncountersCallback implements GetCallback<AppUser> {
    public final ChatFragment fragment;

    public FetchEncountersCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }


    @Override
    public final void done(AppUser currentUser, ParseException parseException) {
        ChatFragment chatFragment = this.fragment;
        chatFragment.clearState();
        chatFragment.encounters.clear();
        Encounter.findByUser(chatFragment.user, new PeopleNearbyFindCallback(chatFragment));
    }
}
