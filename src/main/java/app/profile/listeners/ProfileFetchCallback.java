/*
 * Completion handler for the background profile fetch started in MyProfileFragment.onResume.
 */
package app.profile.listeners;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.chat.actions.AppUtils;

public final class ProfileFetchCallback implements GetCallback<ParseObject> {
    public final MyProfileFragment fragment;

    public ProfileFetchCallback(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseObject object, ParseException parseException) {
        MyProfileFragment myProfileFragment = this.fragment;
        // On an error the Parse error is shown. On success the badge is redrawn only while the
        // fragment is visible and attached, because the fetch can finish after the user has left
        // the screen.
        if (parseException != null) {
            AppUtils.showParseError(myProfileFragment.getActivity(), parseException);
        } else if (myProfileFragment.isVisible() && myProfileFragment.getActivity() != null) {
            myProfileFragment.refreshVerificationBadge();
        }
    }
}
