/*
 * Save callback in the Facebook link flow: on failure it cancels the link through the FacebookLink
 * activity. On success it sets the current user's "avatar" to the first ParseFile in avatars and
 * saves the user, with the result going to FacebookPhotoSaveCallback.
 */
package app.auth;

import com.brametix.app.auth.FacebookLink;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;

import app.model2.AppUser;

public final class AvatarSaveCallback implements SaveCallback {
    public final FacebookLink activity;
    public final ArrayList avatars;

    public AvatarSaveCallback(FacebookLink activity, ArrayList avatars) {
        this.activity = activity;
        this.avatars = avatars;
    }

    @Override
    public final void done(ParseException e) {
        if (e != null) {
            activity.cancelLink();

        } else {
            AppUser user = (AppUser) ParseUser.getCurrentUser();
            // The avatars list must be non-empty and its first item must be a ParseFile; otherwise
            // get or the cast throws.
            user.put("avatar", (ParseFile) avatars.get(0));
            user.saveInBackground(new FacebookPhotoSaveCallback(activity, user));
        }
    }
}
