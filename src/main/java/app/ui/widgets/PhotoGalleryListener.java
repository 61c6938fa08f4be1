/*
 * Opens the system content picker for JPEG or PNG images from the gallery fragment; that fragment
 * receives the result under request code 1001, beside the camera tile's 1002.
 */
package app.ui.widgets;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.crush.gallery.GalleryFragment;

public final class PhotoGalleryListener implements View.OnClickListener {
    public final PhotoAdapter owner;

    public PhotoGalleryListener(PhotoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        // The cast throws unless the adapter's fragment is a GalleryFragment, even though only
        // Fragment methods are used after it.
        Fragment fragment = (GalleryFragment) this.owner.fragment;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] mimeTypes = {"image/jpeg", "image/png"};
        // EXTRA_MIME_TYPES exists only from API 19; on older devices any image type can be picked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        fragment.startActivityForResult(intent, 1001);

    }
}
