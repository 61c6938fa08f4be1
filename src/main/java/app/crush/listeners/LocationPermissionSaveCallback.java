/*
 * Handles the end of saving the current user after a location permission step. On success it
 * fetches the user if needed and continues with a CurrentUserFetchCallback for this fragment. On
 * failure it hides the content and shows a location-permission message asking the user to try
 * again.
 */
package app.crush.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class LocationPermissionSaveCallback implements SaveCallback {
    public final ChatFragment fragment;

    @Override
    public final void done(ParseException parseException) {
        ChatFragment chatFragment = this.fragment;
        if (parseException == null) {
            chatFragment.currentUser.fetchIfNeededInBackground(new CurrentUserFetchCallback(chatFragment));
            // This return stops the failure screen below from being shown after a successful save.
            return;
        }
        chatFragment.showContent(false);
        ImageView imageView = chatFragment.image;
        imageView.setImageResource(R.drawable.ic_location);
        TextView textView = chatFragment.titleText;
        textView.setText(R.string.permission_alert);
        textView = chatFragment.briefText;
        textView.setText(R.string.faailed_try_again);
    }

    public LocationPermissionSaveCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
