/*
 * Toggles a photo's selection when its tile is tapped. A selected photo is unselected and its path
 * is removed from the uploads activity's selected files. An unselected photo is marked and passed
 * to the gallery fragment's onPhotoSelected.
 */
package app.ui.widgets;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.crush.gallery.GalleryFragment;
import app.user.data.OptionalText;

import com.brametix.app.home.uploads.UploadsActivity;

public final class PhotoToggleListener implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoToggleListener(PhotoAdapter.PhotoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        PhotoAdapter.PhotoViewHolder photoViewHolder = this.holder;

        // The flag is read before it changes; updateSelection writes the new state back into the
        // shared photo entry.
        if (photoViewHolder.photo.flag) {
            photoViewHolder.updateSelection(false);

            Fragment fragment = (GalleryFragment) photoViewHolder.removalHandler;
            OptionalText photo = photoViewHolder.photo;
            // When the fragment is detached the removal is skipped, but the flag has already been
            // cleared above.
            if (fragment.getActivity() != null) {
                UploadsActivity activity = (UploadsActivity) fragment.getActivity();

                activity.selectedFiles.remove(photo.getTextOrNull());
                activity.refreshSelection();
            }

        } else {
            photoViewHolder.updateSelection(true);

            ((GalleryFragment) photoViewHolder.selectionHandler).onPhotoSelected(photoViewHolder.photo);
        }

    }
}
