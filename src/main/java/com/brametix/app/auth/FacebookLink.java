/*
 * Links the current account to Facebook and copies the profile across. onLinked runs after the
 * link attempt and asks the Graph API for the user's id, location and a 720×720 picture, and
 * FacebookLinkCallback handles the answer. savePicture downloads a picture off the main thread,
 * uploads it as a ParseFile and hands it to AvatarSaveCallback. A failed step ends in cancelLink
 * and a finished upload in onPictureSaveFinished, and both only finish the activity.
 */
package com.brametix.app.auth;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.ArrayList;

import app.auth.AvatarSaveCallback;
import app.auth.FacebookLinkCallback;
import app.auth.FacebookLinkCancelListener;
import app.auth.FacebookLinkClickListener;

/**
 * Links Facebook to the current account: copies the Facebook id and location, then the picture
 * as avatar, and closes.
 */
public class FacebookLink extends AppCompatActivity {
    public View linkButton;
    public View skipButton;
    public View contentLayout;
    public View loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_link);
        linkButton = findViewById(R.id.fb_link_button);
        skipButton = findViewById(R.id.fb_link_skip);
        contentLayout = findViewById(R.id.fb_link_content);
        loadingLayout = findViewById(R.id.fb_link_loading);
        linkButton.setOnClickListener(new FacebookLinkClickListener(this));
        skipButton.setOnClickListener(new FacebookLinkCancelListener(this));
    }

    /** After the link: the profile fields (FacebookLinkCallback), or close if it failed. */
    public void onLinked(ParseException e) {
        // A failed link closes the screen before any Graph request is made, so nothing is copied.
        if (e != null) {
            cancelLink();
            return;
        }
        Bundle parameters = new Bundle();
        // Only the three fields this screen copies are asked for, with the picture sized 720×720.
        parameters.putString("fields", "id,location,picture.width(720).height(720)");
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new FacebookLinkCallback(this));
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** Downloads the picture and uploads it; AvatarSaveCallback makes it the avatar. */
    public void savePicture(final String url) {
        // The download runs in doInBackground, off the main thread. onPostExecute runs back on the
        // main thread, where the ParseFile is built and saved.
        new AsyncTask<Void, Void, byte[]>() {
            @Override
            protected byte[] doInBackground(Void... voids) {
                return WelcomeActivity.download(url);
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                // A null download closes the screen without setting an avatar.
                if (bytes == null) {
                    cancelLink();
                    return;
                }
                ParseFile file = new ParseFile("avatar.png", bytes);
                // The file goes to AvatarSaveCallback as a one-element list together with this
                // activity, so the callback can use it once the upload finishes.
                ArrayList<ParseFile> avatars = new ArrayList<>();
                avatars.add(file);
                file.saveInBackground(new AvatarSaveCallback(FacebookLink.this, avatars));
            }
        }.execute();
    }

    /**
     * The failure paths here end in this method, which finishes the screen and writes nothing.
     */
    public void cancelLink() {
        finish();
    }

    public void onPictureSaveFinished() {
        finish();
    }
}
