package app.connections.ui;

import com.parse.ParseException;
import com.parse.SaveCallback;

import c.g.e.y.f0.h_2;

/**
 * Sends the FAVORITED_YOU notification only after the favorite connection has saved successfully.
 */
public final class FavoriteNotifyCallback implements SaveCallback {
    public final FavoriteHolder holder;

    @Override
    public final void done(ParseException exception) {
        FavoriteHolder favoriteHolder = this.holder;
        favoriteHolder.getClass();
        if (exception == null) {
            h_2.a(favoriteHolder.activity.currentUser, favoriteHolder.activity.otherUser, "FAVORITED_YOU", null);
        }

    }

    /**
     * Does the same as the typed overload. The error must be a ParseException or null, or the cast
     * throws.
     */
    @Override
    public final void done(Throwable error) {
        ParseException exception = (ParseException) error;
        FavoriteHolder favoriteHolder = this.holder;
        favoriteHolder.getClass();
        if (exception == null) {
            h_2.a(favoriteHolder.activity.currentUser, favoriteHolder.activity.otherUser, "FAVORITED_YOU", null);
        }

    }

    public FavoriteNotifyCallback(FavoriteHolder favoriteHolder) {
        this.holder = favoriteHolder;
    }
}
