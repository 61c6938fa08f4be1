/*
 * Second step of the match-photo chain, run when the profile JPEG upload finishes. On success it
 * creates a Picture authored by the current user for that file, with the values image, pending and
 * profile, and saves it with ProfileSaveCallback. On failure it hides the progress dialog and
 * shows a try-again message.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import app.model2.Picture;
import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

public final class ProfileUploadSaveCallback implements SaveCallback {
    public final VerifyPhotoCapturedActivity activity;
    public final ParseFile photo;

    public ProfileUploadSaveCallback(VerifyPhotoCapturedActivity activity, ParseFile photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            Picture profile = new Picture();
            profile.setAuthor(activity.currentUser);
            profile.setFileInfo(photo, "image", "pending", "profile");
            profile.saveInBackground((SaveCallback) (new ProfileSaveCallback(activity, photo, profile)));
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.error_try_again_later), true);
        }
    }
}
