/*
 * Reverses FavoriteAddClick. It restores the add-to-favorites label and icon and deletes the held
 * FAVORITE Connection with deleteEventually. It then installs a new FavoriteAddClick, rebuilt from
 * the Connection's fromUser and toUser pointers.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.model2.AppUser;
import app.model2.Connection;

import com.brametix.app.R;

public final class FavoriteRemoveClick implements View.OnClickListener {
    public final AppCompatButton button;
    public final Activity activity;
    public final Connection favorite;

    public FavoriteRemoveClick(AppCompatButton button, Activity activity, Connection favorite) {
        this.button = button;
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        button.setText(activity.getString(R.string.add_to_favorites));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_favorite, 0, 0, 0);
        favorite.deleteEventually();
        // The casts rely on FavoriteAddClick having stored AppUser objects under fromUser and
        // toUser.
        button.setOnClickListener(new FavoriteAddClick(button, activity, (AppUser) favorite.getParseUser("fromUser"), (AppUser) favorite.getParseUser("toUser")));
    }
}
