/*
 * Second step of the selfie chain, run when the selfie JPEG upload finishes. On success it creates
 * a Picture authored by the current user, with the values image, pending and selfie, and saves it
 * with PhotoVerifySaveCallback. On failure it hides the progress dialog through runOnUiThread and
 * shows an error message.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import app.model2.Picture;
import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

public final class SelfieUploadSaveCallback implements SaveCallback {
    public final ActivityCapturePhoto activity;
    public final ParseFile photo;

    public SelfieUploadSaveCallback(ActivityCapturePhoto activity, ParseFile photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            Picture verification = new Picture();
            verification.setAuthor(activity.currentUser);
            verification.setFileInfo(photo, "image", "pending", "selfie");
            verification.saveInBackground(new PhotoVerifySaveCallback(activity, photo, verification));
        } else {
            activity.runOnUiThread(new DismissProgressTask(activity));
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }
    }
}
