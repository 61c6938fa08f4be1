/*
 * Sets up ChatActivity's favorite button from the result of a favorite lookup. An error disables
 * the button. When there is no favorite, the button shows the add icon with a listener that adds
 * one. When a connection is found, it shows the added icon with a listener that can remove that
 * connection.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;

import app.model2.Connection;

public class FavoriteButtonListener implements Connection.FavoriteListener {
    public final ChatActivity activity;

    @Override
    public void onError(ParseException e) {
        // The button stays disabled after an error until a later lookup result enables it again.
        activity.favoriteButton.setEnabled(false);
    }

    @Override
    public void onNone() {
        activity.favoriteButton.setEnabled(true);
        activity.favoriteButton.setImageResource(R.drawable.ic_profile_favorite);
        activity.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    @Override
    public void onFound(Connection para) {
        activity.favoriteButton.setEnabled(true);
        activity.favoriteButton.setImageResource(R.drawable.ic_profile_favorite_added);
        activity.favoriteButton.setOnClickListener(new UnfavoriteClickListener(this, para));
    }

    public FavoriteButtonListener(ChatActivity activity) {
        this.activity = activity;
    }
}
