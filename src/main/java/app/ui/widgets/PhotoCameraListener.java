package app.ui.widgets;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import app.chat.actions.AppUtils;
import app.crush.gallery.GalleryFragment;

import java.io.File;

public final class PhotoCameraListener implements View.OnClickListener {
    public final PhotoAdapter owner;

    public PhotoCameraListener(PhotoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        GalleryFragment fragment = (GalleryFragment) this.owner.fragment;
        // Relaxed VM policy so that a file:// URI can be handed to the camera app
        StrictMode.VmPolicy.Builder mBuilder = new StrictMode.VmPolicy.Builder();
        // The previous policy is put back once the camera has been launched.
        StrictMode.VmPolicy previousPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(mBuilder.build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is stored on the fragment so its handler for request 1002 can find the captured
        // file, in the app's external pictures directory.
        fragment.photoUri = Uri.fromFile(new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppUtils.randomString(10) + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri);
        try {
            fragment.startActivityForResult(intent, 1002);
        } finally {
            StrictMode.setVmPolicy(previousPolicy);
        }

    }
}
