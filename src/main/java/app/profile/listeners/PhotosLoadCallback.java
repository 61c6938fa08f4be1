/*
 * Loads every picture from a query into the photo viewer and scrolls to the one the viewer was
 * opened for. It finds that picture by comparing each file URL with the intent's "url" extra. On
 * an error it shows the error's message instead.
 */
package app.profile.listeners;

import com.brametix.app.home.profile.PhotosViewerActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.chat.actions.AppUtils;
import app.model2.Picture;

public final class PhotosLoadCallback implements FindCallback<Picture> {

    public final PhotosViewerActivity activity;

    public PhotosLoadCallback(PhotosViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(
            final List<Picture> list,
            final ParseException exception) {

        if (exception == null) {
            this.activity.pictures.clear();
            this.activity.pictures.addAll(list);
            // The edit screen orders its pictures otherwise, so the tapped one is found by its URL.
            for (Picture picture : list)
                if (picture.getFile().getUrl().equals(this.activity.getIntent().getStringExtra("url")))
                    this.activity.position = this.activity.index = list.indexOf(picture);
            // When no URL matches, position and index keep their earlier values. When several
            // match, the last match decides. Both fields get the same index in the result list.
            this.activity.recyclerView.scrollToPosition(this.activity.position);
            this.activity.adapter.notifyDataSetChanged();
        } else {
            AppUtils.showMessage(this.activity, exception.getMessage(), true);
        }
    }
}
