/*
 * Asks the liked-you screen to show its ads dialog when tapped, passing the activity itself as the
 * context argument.
 */
package app.crush.listeners;

import android.view.View;

import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouClickListener implements View.OnClickListener {
    public final LikedYouActivity activity;

    @Override
    public final void onClick(View view) {
        LikedYouActivity likedYouActivity = this.activity;
        likedYouActivity.showAdsDialog(likedYouActivity);
    }

    public LikedYouClickListener(LikedYouActivity likedYouActivity) {
        this.activity = likedYouActivity;
    }
}
