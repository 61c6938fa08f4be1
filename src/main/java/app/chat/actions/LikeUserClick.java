/*
 * Records a like from fromUser to toUser. It creates an Encounter with the flags true and false
 * and passes a MatchSaveCallback, which sends the push and checks for a match once the save
 * completes. The image is hidden right away, before the save result arrives.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.model2.AppUser;
import app.model2.Encounter;

public final class LikeUserClick implements View.OnClickListener {
    public final AppUser fromUser;
    public final AppUser toUser;
    public final Activity activity;
    public final ImageView imageView;

    public LikeUserClick(AppUser fromUser, AppUser toUser, Activity activity, ImageView imageView) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        Encounter.create(fromUser, toUser, true, false, new MatchSaveCallback(fromUser, toUser, activity));
        imageView.setVisibility(View.GONE);
    }
}
