/*
 * Makes the picture at the given index of the viewer's list the profile's avatar by storing its
 * file under "avatar" and saving in the background.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.PhotosViewerActivity;
import app.model2.AppUser;

public final class SetAvatarListener implements DialogInterface.OnClickListener {

    public final PhotosViewerActivity activity;
    public final AppUser profile;
    public final int index;

    public SetAvatarListener(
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

        // The index is read when OK is clicked, not when the listener was made, so the list must
        // still hold that picture at that position.
        this.profile.put("avatar", this.activity.pictures.get(this.index).getFile());
        this.profile.saveInBackground();
    }
}
