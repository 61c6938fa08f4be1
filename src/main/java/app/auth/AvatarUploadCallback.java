/*
 * Finishes the avatar step of login once a photo upload completes. A failed upload ends login at
 * once; otherwise the first uploaded file becomes the current user's avatar, the user is saved,
 * and SaveFinishCallback ends login.
 */
package app.auth;

import com.brametix.app.auth.WelcomeActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.model2.AppUser;

import java.util.ArrayList;

// Sets the first uploaded photo as the current user's avatar and saves the user

public final class AvatarUploadCallback implements SaveCallback {
    public final WelcomeActivity activity;
    public final ArrayList avatars;

    public AvatarUploadCallback(final WelcomeActivity activity, final ArrayList avatars) {
        this.activity = activity;
        this.avatars = avatars;
    }

    @Override
    public void done(final ParseException e) {
        if (e != null) {
            this.activity.finishLogin();
        } else {
            final AppUser user = (AppUser) ParseUser.getCurrentUser();
            // The list must hold at least one element, and the first must be a ParseFile, or get
            // and the cast throw.
            user.put("avatar", (ParseFile) this.avatars.get(0));
            user.saveInBackground(new SaveFinishCallback(this.activity));
        }
    }
}
