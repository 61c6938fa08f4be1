/*
 * Receives the image CameraKit delivers after a capture and routes it by the activity's
 * verification type. In selfie mode the JPEG bytes go straight into a Parse file upload, which
 * starts the selfie save chain. In any other mode the bytes are written to a cache file, and the
 * captured-photo activity is opened with that file's URI under the PHOTO_URI extra.
 */
package app.home.verify;

import android.content.Intent;
import android.net.Uri;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.parse.ParseFile;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CaptureActivityHolder implements CameraKitEventCallback<CameraKitImage> {
    public final ActivityCapturePhoto activity;

    public CaptureActivityHolder(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    /**
     * A selfie uploads at once (SelfieUploadSaveCallback); a match photo is kept in a file and shown on
     * the captured screen, which checks it before sending.
     */
    @Override
    public void callback(CameraKitImage image) {
        // Only the exact string SELFIE takes the upload path; null or any other value, such as
        // MATCH, falls through to the file path.
        if ("SELFIE".equals(activity.verificationType)) {
            AppUtils.showProgress(activity, false);
            ParseFile photo = new ParseFile("selfie.jpeg", image.getJpeg());
            photo.saveInBackground(new SelfieUploadSaveCallback(activity, photo));
            return;
        }
        // The file name is fixed, so each new capture overwrites the previous one.
        File file = new File(activity.getCacheDir(), "verify_photo.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image.getJpeg());
        } catch (IOException e) {
            // If the write fails, the captured screen is not opened and the user stays on the
            // camera.
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
            return;
        }
        activity.startActivity(new Intent(activity, VerifyPhotoCapturedActivity.class).putExtra("PHOTO_URI", Uri.fromFile(file)));
    }
}
