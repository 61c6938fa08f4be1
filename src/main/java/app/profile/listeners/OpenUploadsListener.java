/*
 * Opens the uploads screen through AppUtils.openActivity when its view in the photo viewer is
 * tapped, with the viewer activity as the starting context.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.PhotosViewerActivity;
import com.brametix.app.home.uploads.UploadsActivity;

import app.chat.actions.AppUtils;

public final class OpenUploadsListener implements View.OnClickListener {

    public final PhotosViewerActivity activity;

    public OpenUploadsListener(PhotosViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openActivity(this.activity, UploadsActivity.class);
    }
}
