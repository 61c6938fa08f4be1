package app.chat.actions;

import android.app.Activity;

import app.model2.AppUser;
import app.model2.Encounter;

/**
 * The card that was liked, as the match check sees it: the liked user and the screen the match
 * screen opens from.
 */
public final class EncounterCardListener implements Encounter.MatchListener {
    public final AppUser user;
    public final Activity activity;

    public EncounterCardListener(AppUser user, Activity activity) {
        this.user = user;
        this.activity = activity;
    }
}
