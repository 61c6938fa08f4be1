/*
 * Graph API callback for linking a Facebook account to the current user. It copies the profile id
 * as "fbId" and the location name onto the user, then saves and passes the response to
 * FacebookLinkSaveCallback.
 */
package app.auth;

import com.brametix.app.auth.FacebookLink;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.model2.AppUser;

public final class FacebookLinkCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLink activity;

    public FacebookLinkCallback(FacebookLink activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted(JSONObject response, GraphResponse graphResponse) {
        AppUser user = (AppUser) ParseUser.getCurrentUser();

        if (response != null && user != null) {
            // get Facebook ID
            if (response.optString("id").length() > 0) {
                String fbId = response.optString("id");

                if (fbId == null)
                    user.remove("fbId");
                else
                    user.put("fbId", fbId);
            }

            // get user location
            try {
                // A response without a location object, or without its name, throws JSONException.
                // The exception is printed and skipped, so the save below still runs.
                JSONObject location = response.getJSONObject("location");
                String locationStr = location.getString("name");
                if (locationStr.length() > 0)
                    user.put("location", response.getJSONObject("location").optString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The save also runs when response is null, carrying no changes; only a missing current
        // user skips it.
        if (user != null)
            user.saveInBackground(new FacebookLinkSaveCallback(activity, response));
    }
}
