/*
 * Click handler on the photo viewer's bottom sheet that closes the sheet and opens the uploads
 * screen; a click while the sheet is not showing does nothing.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.PhotosViewerActivity;
import com.brametix.app.home.uploads.UploadsActivity;

import app.chat.actions.AppUtils;

public final class ReportUploadsListener implements View.OnClickListener {
    public final PhotosViewerActivity activity;

    public ReportUploadsListener(PhotosViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.bottomSheet.isShowing()) {
            activity.bottomSheet.dismiss();
            AppUtils.openScreen(activity, UploadsActivity.class);
        }

    }
}
