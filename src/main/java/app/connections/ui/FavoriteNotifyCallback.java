/*
 * After a favorite connection saves, sends a FAVORITED_YOU push from the current user to the other
 * user. A failed save sends no push and shows nothing.
 */
package app.connections.ui;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.utils.AppHelpers;

public final class FavoriteNotifyCallback implements SaveCallback {
    public final FavoriteButtonListener holder;

    @Override
    public final void done(ParseException exception) {
        FavoriteButtonListener favoriteHolder = this.holder;
        favoriteHolder.getClass();
        if (exception == null) {
            AppHelpers.sendPush(favoriteHolder.activity.currentUser, favoriteHolder.activity.otherUser, "FAVORITED_YOU", null);
        }

    }

    public FavoriteNotifyCallback(FavoriteButtonListener favoriteHolder) {
        this.holder = favoriteHolder;
    }
}
