/*
 * Save callback for the Encounter that LikeUserClick creates. On success it logs, sends a
 * LIKED_YOU push to toUser, and then calls ActivityNavigator.checkMatch with toUser and the
 * activity. On failure it only logs the exception, and the user sees nothing.
 */
package app.chat.actions;

import android.app.Activity;
import android.util.Log;

import app.model2.AppUser;
import app.utils.AppHelpers;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MatchSaveCallback implements SaveCallback {
    public final AppUser fromUser;
    public final AppUser toUser;
    public final Activity activity;

    public MatchSaveCallback(AppUser fromUser, AppUser toUser, Activity activity) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.activity = activity;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            Log.d("CardStackView", "saveMatch");
            AppHelpers.sendPush(fromUser, toUser, "LIKED_YOU", null);
            ActivityNavigator.checkMatch(toUser, activity);
        } else {
            Log.d("CardStackView:saveMatch", e.toString());
        }

    }
}
