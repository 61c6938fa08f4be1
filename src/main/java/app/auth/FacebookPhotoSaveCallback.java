/*
 * Reports the result of saving a Facebook profile picture back to the FacebookLink screen. Either
 * outcome calls onPictureSaveFinished and writes a log line, but only a successful save goes on to
 * save the AppUser in the background.
 */
package app.auth;

import android.util.Log;

import app.model2.AppUser;
import com.brametix.app.auth.FacebookLink;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public final class FacebookPhotoSaveCallback implements SaveCallback {
    public final FacebookLink link;
    public final AppUser user;

    public FacebookPhotoSaveCallback(FacebookLink link,
                                     AppUser user) {
        this.link = link;
        this.user = user;
    }

    @Override
    public void done(ParseException e) {
        FacebookLink activity = link;
        ParseObject parseUser = user;
        if (e == null) {
            activity.onPictureSaveFinished();
            Log.d("Dateyou", "Saved Facebook Picture to Server");
            // The user object is saved again only after the picture save succeeded, and without a
            // callback.
            parseUser.saveInBackground();
        }else{
            activity.onPictureSaveFinished();
            Log.d("Dateyou", "Failed to save Facebook Picture to Server");
        }
    }
}
