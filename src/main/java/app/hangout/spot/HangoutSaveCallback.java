/*
 * Completion callback for a background save. On success it reloads nearby hangout spots for the
 * fragment's current user. On an error it switches the screen to the empty state, with a location
 * icon and a try-again message in place of the feed.
 */
package app.hangout.spot;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class HangoutSaveCallback implements SaveCallback {
    public final HangoutSpotFragment fragment;

    public HangoutSaveCallback(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        if(e == null) {
            fragment.loadNearbyPosts(fragment.currentUser);
        } else {
            fragment.showContent(false);
            fragment.imageView.setImageResource(R.drawable.ic_location);
            fragment.titleText.setText(R.string.permission_alert);
            fragment.briefText.setText(R.string.faailed_try_again);
        }
    }
}
