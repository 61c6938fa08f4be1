/*
 * Handles the result of the nearby-people query and drives the fragment's people list and its
 * empty or error state. A non-empty result replaces the list, refreshes the adapter and shows the
 * content. An empty result clears the list and shows a message that no one was found nearby. A
 * null list is the failure case, and the error code decides between a no-internet message, logging
 * out, or the exception's own text.
 */
package app.crush.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import app.chat.actions.AppUtils;
import app.model2.AppUser;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

public final class NearbyPeopleFindCallback implements FindCallback<AppUser> {
    public final ChatFragment fragment;

    @Override
    public final void done(List<AppUser> list, ParseException parseException) {
        ChatFragment chatFragment = this.fragment;
        if (list != null) {
            // Each branch of the list case ends in a return, so the failure handling below runs
            // only when the list is null.
            if (list.size() > 0) {
                // Clearing and then calling addAll keeps the list instance that the adapter reads
                // from, so notifyDataSetChanged picks up the new people.
                chatFragment.people.clear();
                chatFragment.people.addAll(list);
                chatFragment.peopleAdapter.notifyDataSetChanged();
                chatFragment.showContent(true);
                return;
            }
            chatFragment.showContent(false);
            chatFragment.people.clear();
            View view = chatFragment.emptyLayout;
            // The value 0 is View.VISIBLE. Unlike the liked-you screen, this empty branch does not
            // change a loading view.
            view.setVisibility(0);
            LinearLayout linearLayout = chatFragment.emptyView;
            linearLayout.setVisibility(0);
            ImageView imageView = chatFragment.image;
            imageView.setImageResource(R.drawable.ic_encounters_achievement);
            TextView textView = chatFragment.titleText;
            textView.setText(R.string.you_dont_have_any_people_near);
            textView = chatFragment.briefText;
            textView.setText(R.string.no_one_found_update);
            return;
        }
        // The query-building callbacks also call this failure path directly with a null list when
        // their encounter lookup fails.
        chatFragment.showContent(false);
        if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
            ImageView imageView2 = chatFragment.image;
            imageView2.setImageResource(2131231083);
            TextView textView2 = chatFragment.titleText;
            textView2.setText(R.string.not_internet_connection);
            textView2 = chatFragment.briefText;
            textView2.setText(R.string.settings_no_inte);
        } else if (parseException.getCode() == ParseException.INVALID_SESSION_TOKEN) {
            // Logging out clears the cached session, and the welcome screen is started from the
            // fragment's host activity.
            ParseUser.logOut();
            AppUtils.openActivity(chatFragment.getActivity(), WelcomeActivity.class);
        } else {
            ImageView imageView3 = chatFragment.image;
            imageView3.setImageResource(R.drawable.ic_close);
            TextView textView3 = chatFragment.titleText;
            textView3.setText(R.string.error_ocurred);
            textView3 = chatFragment.briefText;
            textView3.setText(parseException.getLocalizedMessage());
        }
    }

    public NearbyPeopleFindCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
