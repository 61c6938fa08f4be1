/*
 * Last step of the match-photo chain, run when the updated user is saved. On success it refreshes
 * the local user in the background and goes to the home screen without a message. On failure it
 * hides the progress dialog and shows the exception's message.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class VerifyDoneSaveCallback implements SaveCallback {
    public final VerifyPhotoCapturedActivity activity;

    public VerifyDoneSaveCallback(VerifyPhotoCapturedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            activity.currentUser.fetchInBackground();
            AppUtils.navigateTo(activity, HomeActivity.class);
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, e.getMessage(), true);
        }
    }
}
