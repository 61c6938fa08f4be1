/*
 * Rebuilds the edit screen's photo strip from a query result. The current avatar goes first, then
 * the found pictures minus the one whose URL is the avatar's, with unapproved pictures moved to
 * the end. An error or an empty result leaves the strip unchanged.
 */
package app.profile.listeners;

import com.brametix.app.home.profile.EditProfileActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.chat.actions.AppUtils;
import app.model2.Picture;

public final class ProfilePhotosCallback implements FindCallback<Picture> {

    public final EditProfileActivity activity;

    public ProfilePhotosCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(
            final List<Picture> list,
            final ParseException exception) {

        if (exception == null && list.size() > 0) {
            // The current avatar goes first
            Picture avatar = new Picture();
            // This entry is built locally from the user's avatar file rather than taken from the
            // query result.
            avatar.setAuthor(this.activity.user);
            avatar.setFileInfo(this.activity.user.getAvatar(), "image", "approved", "profile");
            this.activity.photos.clear();
            this.activity.photos.add(avatar);
            this.activity.photos.addAll(list);
            for (Picture picture : list) {
                // Removing the result's copy of the avatar keeps it from showing twice next to the
                // entry added above.
                if (AppUtils.isAvatarUrl(this.activity.user, picture.getFile().getUrl())) {
                    this.activity.photos.remove(picture);
                }
                // Pictures not yet approved move to the end
                if (!picture.isApproved()) {
                    this.activity.photos.remove(picture);
                    this.activity.photos.add(picture);
                }
            }
            this.activity.photoAdapter.notifyDataSetChanged();
            // Scrolls back to the start, where the avatar entry sits.
            this.activity.photosRecycler.scrollToPosition(0);
        }
    }
}
