/*
 * Handles the end of saving a like. After a successful save it finds the first encounter that goes
 * from the liked user to the current user and passes it to the shared update callback, which marks
 * it as seen. A failed save is only logged.
 */
package app.crush.listeners;

import app.model2.AppUser;
import app.model2.Encounter;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

public final class LikeSaveCallback implements SaveCallback {
    public final ChatFragment fragment;
    public final AppUser user;

    @Override
    public final void done(ParseException e) {
        ChatFragment chatFragment = this.fragment;
        AppUser appUser = this.user;
        if (e == null) {
            ParseQuery query = Encounter.getQuery();
            int status = Encounter.DEFAULT_STATUS;
            // The direction here is the reverse of the like: from_user is the liked user and
            // to_user is the current user.
            query.whereEqualTo("from_user", appUser);
            query.whereEqualTo("to_user", chatFragment.currentUser);
            query.getFirstInBackground(LikeUpdateCallback.INSTANCE);
        } else {
            Log.e("LikeSaveCallback", "Saving like failed", e);
        }
    }

    public LikeSaveCallback(ChatFragment fragment, AppUser user) {
        this.fragment = fragment;
        this.user = user;
    }
}
