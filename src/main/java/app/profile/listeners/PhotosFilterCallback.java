/*
 * Fills the photo viewer's pictures from a query result, keeping only approved ones, then scrolls
 * to the saved position and refreshes the adapter. On an error it shows the error's message
 * instead.
 */
package app.profile.listeners;

import com.brametix.app.home.profile.PhotosViewerActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.chat.actions.AppUtils;
import app.model2.Picture;

public final class PhotosFilterCallback implements FindCallback<Picture> {

    public final PhotosViewerActivity activity;

    public PhotosFilterCallback(PhotosViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(
            final List<Picture> list,
            final ParseException exception) {

        if (exception == null) {
            this.activity.pictures.clear();
            this.activity.pictures.addAll(list);
            // Only approved pictures are shown
            for (Picture picture : list) {
                // Example: a result of A, B, C with only B unapproved leaves A and C, in that
                // order.
                if (!picture.isApproved()) {
                    this.activity.pictures.remove(picture);
                }
            }
            // The scroll uses position as it stands; this callback doesn't recompute it after
            // filtering.
            this.activity.recyclerView.scrollToPosition(this.activity.position);
            this.activity.adapter.notifyDataSetChanged();
        } else {
            AppUtils.showMessage(this.activity, exception.getMessage(), true);
        }
    }
}
