// Stand-in for ParseFacebookUtils (com.parse:parsefacebookutils, not served) and the Facebook
// sign-in under it: no Facebook dialog. The stand-in Facebook account (com.facebook.AccessToken)
// logs in to the Parse server as a user of its own (username and password made from its id);
// the first time that user is signed up, so it comes back new. Linking marks the user with the id.
package com.parse.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.parse.GetCallback;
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
        final String password = "fb-standin-" + id;
        // The app renames the user after the first sign-in: the account is found by its Facebook id.
        ParseUser.getQuery().whereEqualTo("fbId", id).getFirstInBackground(new GetCallback<ParseUser>() {
            @Override
            public void done(ParseUser found, ParseException e) {
                if (found != null) {
                    ParseUser.logInInBackground(found.getUsername(), password, callback);
                    return;
                }
                if (e.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    callback.done(null, e);
                    return;
                }
                final ParseUser created = ParseUser.create(ParseUser.class);
                created.setUsername("fb" + id);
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
