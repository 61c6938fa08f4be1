/*
 * Starts linking the current Parse user to a Facebook account when its view is clicked. The click
 * disables and hides both buttons of the FacebookLink screen and swaps its content for a white
 * loading layout. It then asks ParseFacebookUtils to link with a fixed list of read permissions,
 * passing the screen as host and handing the outcome to its onLinked method.
 */
package app.auth;

import android.graphics.Color;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.FacebookLink;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import java.util.Arrays;
import java.util.List;

public final class FacebookLinkClickListener implements View.OnClickListener {
    public final FacebookLink link;

    public FacebookLinkClickListener(FacebookLink link) {
        this.link = link;
    }

    @Override
    public void onClick(View view) {

        final ParseUser parseUser = ParseUser.getCurrentUser();

        link.linkButton.setEnabled(false);
        link.linkButton.setVisibility(View.INVISIBLE);
        link.skipButton.setEnabled(false);
        link.skipButton.setVisibility(View.INVISIBLE);

        link.contentLayout.setVisibility(View.INVISIBLE);
        link.loadingLayout.setVisibility(View.VISIBLE);
        link.loadingLayout.setBackgroundColor(Color.WHITE);
        link.loadingLayout.setBackgroundResource(R.color.white);

        final List<String> permissions = Arrays.asList("public_profile", "email", "user_birthday", "user_gender", "user_photos", "user_location");

        // Linking is requested only when the user is not already linked, so an already linked user
        // gets no onLinked call here.
        if (!ParseFacebookUtils.isLinked(parseUser)) {
            ParseFacebookUtils.linkWithReadPermissionsInBackground(parseUser, link, permissions, e -> link.onLinked(e));
        }

    }
}
