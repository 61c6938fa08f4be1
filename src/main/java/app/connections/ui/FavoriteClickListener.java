/*
 * Marks the other user as a favorite. It enables the button with the added icon, creates a
 * FAVORITE connection from the current user to the other user, saves it in the background with
 * FavoriteNotifyCallback and passes the connection to the holder's onFound straight away.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;

import app.model2.Connection;

public final class FavoriteClickListener implements View.OnClickListener {
    public final FavoriteButtonListener holder;

    @Override
    public final void onClick(View view) {
        FavoriteButtonListener favoriteHolder = this.holder;
        favoriteHolder.activity.favoriteButton.setEnabled(true);
        favoriteHolder.activity.favoriteButton.setImageResource(R.drawable.ic_profile_favorite_added);
        Connection connection = new Connection();
        connection.setFromUser(favoriteHolder.activity.currentUser);
        connection.setToUser(favoriteHolder.activity.otherUser);
        connection.put("type", "FAVORITE");
        connection.saveInBackground(new FavoriteNotifyCallback(favoriteHolder));
        // This runs without waiting for the save, so the holder gets the connection even if the
        // save later fails.
        favoriteHolder.onFound(connection);
    }

    public FavoriteClickListener(FavoriteButtonListener favoriteHolder) {
        this.holder = favoriteHolder;
    }
}
