/*
 * Judges the face-detection result and, if it passes, starts the profile upload chain. The photo
 * needs exactly one face, and that face must show a slight smile, an open left eye and a closed
 * right eye. A passing bitmap is re-encoded to JPEG and saved as a Parse file, and
 * ProfileUploadSaveCallback continues from there. A failing result shows a message and hides the
 * progress dialog.
 */
package app.home.verify;

import android.graphics.Bitmap;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.parse.ParseFile;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

public final class FaceSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final VerifyPhotoCapturedActivity activity;
    public final Bitmap bitmap;

    public FaceSuccessListener(VerifyPhotoCapturedActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(Object faces) {
        List face = (List) faces;
        if (face.size() == 0) {
            AppUtils.showMessage(activity, activity.getString(R.string.face_not_found), true);
            AppUtils.hideProgress(activity);
        } else if (face.size() > 1) {
            AppUtils.showMessage(activity, activity.getString(R.string.verify_be_alone), true);
            AppUtils.hideProgress(activity);
        } else {
            Iterator detectedFace = face.iterator();
            while (detectedFace.hasNext()) {
                com.google.mlkit.vision.face.Face faceItem = (com.google.mlkit.vision.face.Face) detectedFace.next();
                // Each probability is null when the detector did not compute it, and unboxing null
                // would throw, so all three are checked first.
                if (faceItem.getSmilingProbability() != null && faceItem.getLeftEyeOpenProbability() != null && faceItem.getRightEyeOpenProbability() != null) {
                    float smile = faceItem.getSmilingProbability();
                    float left = faceItem.getLeftEyeOpenProbability();
                    float right = faceItem.getRightEyeOpenProbability();
                    // Example: smile 0.3, left 0.9 and right 0.05 pass; right 0.5 fails and shows
                    // the verify_not_copied message.
                    if (smile > 0.1 && left > 0.8 && right < 0.1) {
                        AppUtils.showProgress(activity, false);
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        // The upload is this new quality-80 JPEG of the bitmap, not the cache file
                        // the camera screen wrote.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteStream);
                        byte[] bytes = byteStream.toByteArray();
                        ParseFile photo = new ParseFile("profile.jpeg", bytes);
                        photo.saveInBackground(new ProfileUploadSaveCallback(activity, photo));
                        continue;
                    }
                    AppUtils.showMessage(activity, activity.getString(R.string.verify_not_copied), true);
                    AppUtils.hideProgress(activity);
                }
            }
        }
    }
}
