/*
 * Runs after the user's Facebook data is saved to the server. It pulls the profile picture URL out
 * of the Facebook JSON, stores it on the WelcomeActivity and starts that activity's picture
 * download task with it. The save error is only logged, and the URL lookup and download run either
 * way.
 */
package app.auth;

import android.util.Log;

import com.brametix.app.auth.WelcomeActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.model2.AppUser;

import org.json.JSONException;
import org.json.JSONObject;

// Called after the Facebook data was saved; reads the profile picture url
// and starts downloading the picture

public final class FacebookDataSaveCallback implements SaveCallback {
    public final WelcomeActivity activity;
    public final AppUser user;
    public final JSONObject facebookData;

    public FacebookDataSaveCallback(final WelcomeActivity activity, final AppUser user, final JSONObject facebookData) {
        this.activity = activity;
        this.user = user;
        this.facebookData = facebookData;
    }

    @Override
    public void done(final ParseException e) {
        if (e != null) {
            Log.d("Dateyou", "Failed to save Facebook data to Server");
        }

        Log.d("Dateyou", "Saved Facebook InstagramData to Server");

        // The URL sits at picture.data.url in the JSON. A missing key throws JSONException, which
        // is only printed, and the activity's field keeps whatever value it already held.
        try {
            // Grab the url of the profile picture
            this.activity.profilePictureUrl = this.facebookData.getJSONObject("picture").getJSONObject("data")
                                                                        .getString("url");
        } catch (final JSONException e1) {
            e1.printStackTrace();
        }

        this.activity.new DownloadProfilePictureTask(this.activity.profilePictureUrl).execute();
        Log.d("Dateyou", "url: " + this.activity.profilePictureUrl);
    }
}
