package app.media.camera;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import app.startup.AdConstants;

/**
 * Takes a photo with the device camera for its activity; photoUri is where the camera writes it.
 */
public class CameraLauncher {
    public Activity activity;
    public Uri photoUri;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    public void reportError(String message) {
        Log.e(AdConstants.TAG, message);
    }
}
