package app.chat.list;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import analytics.AnalyticsLogger;
import app.chat.actions.ActivityNavigator;
import app.model2.AppUser;
import app.model2.Encounter;

/**
 * Runs after a like from the "liked you" list is saved. On success it marks the encounter seen,
 * logs LIKED_YOU and opens the match screen with the sender. Failures are logged.
 */
public final class LikeSaveCallback2 implements SaveCallback {
    public final LikedYouAdapter host;
    public final Encounter match;

    public LikeSaveCallback2(final LikedYouAdapter host, final Encounter match) {
        this.host = host;
        this.match = match;
    }

    @Override
    public final void done(final ParseException e) {
        if (e == null) {
            match.setSeen(true);
            match.saveInBackground();
            AnalyticsLogger.logEvent(AppUser.currentFetched(), match.getFromUser(), "LIKED_YOU", null);

            // Navigation does not wait for the second save, which reports no result.
            ActivityNavigator.openMatch(match.getFromUser(), host.activity);
        } else {
            Log.e("LikeSaveCallback2", "Saving like failed", e);
        }
    }
}
