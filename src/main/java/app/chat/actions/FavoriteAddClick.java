/*
 * Marks a user as a favorite and turns the button into its remove form. It updates the label and
 * icon at once, then builds a FAVORITE Connection from fromUser to toUser and saves it in the
 * background. Finally it replaces itself with a FavoriteRemoveClick that holds the same
 * Connection, so each click swaps the listener between the add and remove forms.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.model2.AppUser;
import app.model2.Connection;

import com.brametix.app.R;
import com.parse.ParseObject;

public final class FavoriteAddClick implements View.OnClickListener {
    public final AppCompatButton button;
    public final Activity activity;
    public final AppUser fromUser;
    public final AppUser toUser;

    public FavoriteAddClick(AppCompatButton button, Activity activity, AppUser fromUser, AppUser toUser) {
        this.button = button;
        this.activity = activity;
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    @Override
    public void onClick(View view) {
        // The button changes before the save result arrives, so the UI shows the favorite state
        // right away.
        button.setText(activity.getString(R.string.favorited));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_favorite_added, 0, 0, 0);

        ParseObject connection = new Connection();
        connection.put("fromUser", fromUser);
        // Each side is stored twice, as a pointer and as its object id string.
        connection.put("fromUserId", fromUser.getObjectId());
        connection.put("toUser", toUser);
        connection.put("toUserId", toUser.getObjectId());
        connection.put("type", "FAVORITE");


        // The FAVORITED_YOU push goes out only after this save succeeds.
        connection.saveInBackground(new FavoritedYouSaveCallback(fromUser, toUser));
        button.setOnClickListener(new FavoriteRemoveClick(button, activity, (Connection) connection));
    }
}
