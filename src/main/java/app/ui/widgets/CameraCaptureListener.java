package app.ui.widgets;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import app.chat.actions.AppUtils;
import app.media.camera.CameraLauncher;

import com.brametix.app.home.connections.ChatActivity;

import java.io.File;

public final class CameraCaptureListener implements View.OnClickListener {
    public final ChatMessagesAdapter owner;

    public CameraCaptureListener(ChatMessagesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        CameraLauncher cameraLauncher = ((ChatActivity) this.owner.host).cameraLauncher;
        // Relaxed VM policy so that a file:// URI can be handed to the camera app
        StrictMode.VmPolicy.Builder mBuilder = new StrictMode.VmPolicy.Builder();
        // An empty builder replaces the whole VM policy; the previous policy is put back once the
        // camera has been launched.
        StrictMode.VmPolicy previousPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(mBuilder.build());
        if (cameraLauncher.activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Uses a random 10-character name under the app's external pictures directory. photoUri is
            // kept on the launcher so the result for request 64 can find the file.
            cameraLauncher.photoUri = Uri.fromFile(new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppUtils.randomString(10) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraLauncher.photoUri);
            try {
                cameraLauncher.activity.startActivityForResult(intent, 64);
            } finally {
                StrictMode.setVmPolicy(previousPolicy);
            }
        } else {
            StrictMode.setVmPolicy(previousPolicy);
            cameraLauncher.reportError("Activity not assigned");
        }

    }
}
