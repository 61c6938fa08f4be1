/*
 * Handles the result of the liked-you query and drives the screen's list and its empty or error
 * state. A non-empty result replaces the likes list and refreshes the adapter. An empty result
 * clears the list and shows the empty layout with a message that no one has liked the user. A null
 * list is the failure case, and the error code picks what is shown. An invalid session token logs
 * the user out and opens the welcome screen instead of showing a message.
 */
package app.crush.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.encounters.LikedYouActivity;
import app.chat.actions.AppUtils;
import app.model2.Encounter;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

public final class LikedYouFindCallback implements FindCallback<Encounter> {
    public final LikedYouActivity activity;

    @Override
    public final void done(List<Encounter> list, ParseException parseException) {
        LikedYouActivity likedYouActivity = this.activity;
        // Parse passes either a list or an exception, so a null list is handled as the failure and
        // parseException is read in that branch.
        if (list != null) {
            if (list.size() > 0) {
                // Clearing and then calling addAll keeps the same list instance that the adapter
                // reads from, so notifyDataSetChanged picks up the new rows.
                likedYouActivity.likes.clear();
                likedYouActivity.likes.addAll(list);
                likedYouActivity.likesAdapter.notifyDataSetChanged();
                likedYouActivity.showEmptyState(true);
            } else {
                likedYouActivity.showEmptyState(false);
                likedYouActivity.likes.clear();
                View view = likedYouActivity.emptyLayout;
                // The value 0 is View.VISIBLE and 8 is View.GONE. Only this empty-result branch
                // hides the loading view.
                view.setVisibility(0);
                view = likedYouActivity.loadingView;
                view.setVisibility(8);
                LinearLayout linearLayout = likedYouActivity.emptyView;
                linearLayout.setVisibility(0);
                ImageView imageView = likedYouActivity.image;
                imageView.setImageResource(R.drawable.ic_navigation_bar_liked_you_indicator);
                TextView textView = likedYouActivity.titleText;
                textView.setText(R.string.you_dont_have_any_people_near);
                textView = likedYouActivity.briefText;
                textView.setText(R.string.no_one_liked_you);
            }
        } else {
            likedYouActivity.showEmptyState(false);
            // A connection failure shows the no-internet message with a pointer to the settings,
            // instead of the raw error text.
            if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
                ImageView imageView2 = likedYouActivity.image;
                imageView2.setImageResource(2131231083);
                TextView textView2 = likedYouActivity.titleText;
                textView2.setText(R.string.not_internet_connection);
                textView2 = likedYouActivity.briefText;
                textView2.setText(R.string.settings_no_inte);
            } else if (parseException.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                // Logging out clears the cached session before the welcome screen opens, so the
                // rejected token is not used again.
                ParseUser.logOut();
                AppUtils.openActivity(likedYouActivity, WelcomeActivity.class);
            } else {
                ImageView imageView3 = likedYouActivity.image;
                imageView3.setImageResource(R.drawable.ic_close);
                TextView textView3 = likedYouActivity.titleText;
                textView3.setText(R.string.error_ocurred);
                textView3 = likedYouActivity.briefText;
                // Any other error shows the exception's own localized message under the generic
                // error title.
                textView3.setText(parseException.getLocalizedMessage());
            }
        }
    }

    public LikedYouFindCallback(LikedYouActivity likedYouActivity) {
        this.activity = likedYouActivity;
    }
}
