/*
 * Handles a tap on the delete option in the photo viewer's bottom sheet. It closes the sheet and
 * asks for confirmation, and only the confirm button goes on to DeletePhotoListener with the same
 * profile and index.
 */
package app.profile.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.PhotosViewerActivity;

import app.model2.AppUser;

public final class DeletePhotoClickListener implements View.OnClickListener {

    public final PhotosViewerActivity activity;
    public final AppUser profile;
    /**
     * Position of the photo in the activity's pictures list, fixed when the listener is made and
     * passed on unchanged.
     */
    public final int index;

    public DeletePhotoClickListener(
            final PhotosViewerActivity activity,
            final AppUser profile,
            final int index) {

        this.activity = activity;
        this.profile = profile;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        // The tap is acted on only while the sheet is showing, so a tap after it has been
        // dismissed does nothing.
        if (this.activity.bottomSheet.isShowing()) {
            this.activity.bottomSheet.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setTitle(this.activity.getString(R.string.delete_photo));
            builder.setMessage(this.activity.getString(R.string.are_you_sure_delete));
            builder.setPositiveButton(this.activity.getString(R.string.delete_photo_text),
                    new DeletePhotoListener(this.activity, this.profile, this.index));
            // A null listener still closes the dialog, so cancel just dismisses it and changes
            // nothing.
            builder.setNegativeButton(this.activity.getString(R.string.cancel), null);
            builder.create();
            builder.show();
        }
    }
}
