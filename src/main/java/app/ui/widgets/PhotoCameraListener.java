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
        StrictMode.setVmPolicy(mBuilder.build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is stored on the fragment so its handler for request 1002 can find the captured
        // file.
        fragment.photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), AppUtils.randomString(10) + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri);
        fragment.startActivityForResult(intent, 1002);

    }
}
