/*
 * Removes a favorite. It enables the button with the plain favorite icon, queues deletion of the
 * given connection and then calls the holder's onNone.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.parse.ParseObject;

import app.model2.Connection;

public final class UnfavoriteClickListener implements View.OnClickListener {
    public final FavoriteButtonListener holder;
    public final Connection favorite;

    @Override
    public final void onClick(View view) {
        FavoriteButtonListener favoriteHolder = this.holder;
        ParseObject parseObject = this.favorite;
        favoriteHolder.activity.favoriteButton.setEnabled(true);
        favoriteHolder.activity.favoriteButton.setImageResource(R.drawable.ic_profile_favorite);
        // deleteEventually queues the delete to run when the network allows, so onNone runs before
        // the server confirms the removal.
        parseObject.deleteEventually();
        favoriteHolder.onNone();
    }

    public UnfavoriteClickListener(FavoriteButtonListener favoriteHolder, Connection connection) {
        this.holder = favoriteHolder;
        this.favorite = connection;
    }
}
