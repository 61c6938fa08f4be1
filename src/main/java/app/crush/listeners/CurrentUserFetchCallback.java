package app.crush.listeners;

import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.AppUser;

/**
 * Once the user with the new location is fetched, the encounters load.
 */
public final class CurrentUserFetchCallback implements GetCallback<AppUser> {
    public final ChatFragment fragment;

    public CurrentUserFetchCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(AppUser appUser, ParseException parseException) {
        fragment.loadEncounters();
    }
}
