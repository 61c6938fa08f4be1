/*
 * After confirmation, removes one photo from the profile's "avatars" relation, saves the profile
 * in the background and drops the photo from the viewer's list and adapter. The number of pictures
 * shown decides the outcome: with one left, deletion is refused with a message.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.R;
import com.brametix.app.home.profile.PhotosViewerActivity;
import com.parse.ParseObject;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.model2.Picture;

public final class DeletePhotoListener implements DialogInterface.OnClickListener {

    public final PhotosViewerActivity activity;
    public final AppUser profile;
    public final int index;

    public DeletePhotoListener(
            final PhotosViewerActivity activity,
            final AppUser profile,
            final int index) {

        this.activity = activity;
        this.profile = profile;
        this.index = index;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        // With one picture the last photo is kept and the message is shown. With two or more, the
        // picture at index is removed. An empty list matches no branch, so nothing happens.
        if (this.activity.pictures.size() == 1) {
            AppUtils.showMessage(this.activity, this.activity.getString(R.string.can_not_delete_unique_photo), true);
        } else if (this.activity.pictures.size() == 2) {
            Picture picture = this.activity.pictures.get(this.index);
            // The link in the relation is removed, and the picture leaves the activity's pictures
            // list.
            profile.getRelation("avatars").remove(picture);
            // The save and the fetch both run in the background and are not awaited, so the local
            // list changes at once without waiting for the server.
            profile.saveInBackground();
            profile.fetchIfNeededInBackground();
            // The item is removed from the list before notifyItemRemoved so the adapter already
            // sees the new size when told of the removal. The index must still point at the
            // picture meant.
            this.activity.pictures.remove(this.index);
            this.activity.adapter.notifyItemRemoved(this.index);
        } else if (this.activity.pictures.size() > 2) {
            Picture picture = this.activity.pictures.get(this.index);
            profile.getRelation("avatars").remove(picture);
            profile.saveInBackground();
            profile.fetchIfNeededInBackground();
            this.activity.pictures.remove(this.index);
            this.activity.adapter.notifyItemRemoved(this.index);
        }
    }
}
