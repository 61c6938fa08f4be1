// Stand-in for ParseFacebookUtils (com.parse:parsefacebookutils, not served) and the Facebook
// sign-in under it: no Facebook dialog. The stand-in Facebook account (com.facebook.AccessToken)
// logs in to the Parse server as a user of its own (username and password made from its id);
// the first time that user is signed up, so it comes back new. Linking marks the user with the id.
package com.parse.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import java.util.Collection;

public final class ParseFacebookUtils {

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions,
                                                            final LogInCallback callback) {
        final String id = AccessToken.getCurrentAccessToken().getUserId();
        final String username = "fb" + id;
        final String password = "fb-standin-" + id;
        ParseUser.logInInBackground(username, password, new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                if (e == null || e.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    callback.done(user, e);
                    return;
                }
                final ParseUser created = ParseUser.create(ParseUser.class);
                created.setUsername(username);
                created.setPassword(password);
                created.put("fbId", id);
                created.signUpInBackground(new SignUpCallback() {
                    @Override
                    public void done(ParseException e) {
                        callback.done(e == null ? created : null, e);
                    }
                });
            }
        });
    }

    public static void linkWithReadPermissionsInBackground(ParseUser user, Activity activity,
                                                           Collection<String> permissions, SaveCallback callback) {
        user.put("fbId", AccessToken.getCurrentAccessToken().getUserId());
        user.saveInBackground(callback);
    }

    public static boolean isLinked(ParseUser user) {
        return user.getString("fbId") != null;
    }
}
