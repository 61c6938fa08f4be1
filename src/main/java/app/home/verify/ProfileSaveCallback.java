/*
 * Third step of the match-photo chain, run once the Picture record for the profile photo is saved.
 * On success it sets the current user's photo_verified_file and avatar to the uploaded file, adds
 * the record to the avatars relation and sets photo_verified to false. It then saves the user with
 * VerifyDoneSaveCallback. On failure it hides the progress dialog and shows a try-again-later
 * message.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import app.model2.Picture;
import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

public final class ProfileSaveCallback implements SaveCallback {
    public final VerifyPhotoCapturedActivity activity;
    public final ParseFile photo;
    public final Picture verification;

    public ProfileSaveCallback(VerifyPhotoCapturedActivity activity, ParseFile photo, Picture verification) {
        this.activity = activity;
        this.photo = photo;
        this.verification = verification;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            activity.currentUser.put("photo_verified_file", photo);
            activity.currentUser.put("avatar", photo);
            activity.currentUser.getRelation("avatars").add(verification);
            activity.currentUser.put("photo_verified", false);
            activity.currentUser.saveInBackground((SaveCallback) (new VerifyDoneSaveCallback(activity)));
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.error_try_again_later), true);
        }
    }
}
