/*
 * Fills in a new user's profile from the Graph response that FacebookLoginCallback requests, then
 * sets the app's starting values and saves. Each profile field is copied only when optString
 * yields non-empty text. optString gives an empty string for a missing key, so absent fields leave
 * the user unchanged. The save result goes to FacebookDataSaveCallback along with the response.
 */
package app.auth;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseUser;

import app.model2.AppUser;
import app.chat.actions.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final WelcomeActivity activity;

    public FacebookProfileCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted(JSONObject response, GraphResponse graphResponse) {
        AppUser user = (AppUser) ParseUser.getCurrentUser();

        // Nothing is set or saved when the response or the current user is null: the error shows
        // and the login controls come back.
        if (response != null && user != null) {
            // get user name
            if (response.optString("name").length() > 0)
                user.put("name", response.optString("name"));

            // get Facebook ID
            if (response.optString("id").length() > 0) {
                String fbId = response.optString("id");

                if (fbId == null)
                    user.remove("fbId");
                else
                    user.put("fbId", fbId);
            }

            // get first name and derive the username
            if (response.optString("first_name").length() > 0) {
                user.put("first_name", response.optString("first_name"));
                // The username is last name then first name, each trimmed and lower-cased under US
                // rules. For example, last_name " Doe" and first_name "Jane" give "doejane"; with
                // no last name the username is just the first name.
                user.setUsername(response.optString("last_name").trim().toLowerCase(Locale.US) +
                        response.optString("first_name").trim().toLowerCase(Locale.US));
            }

            // get user email
            if (response.optString("email").length() > 0)
                user.put("email", response.optString("email"));

            // get user gender
            if (response.optString("gender").length() > 0) {
                user.put("gender", response.optString("gender"));
                response.optString("gender");
            }

            // get user birthday
            if (response.optString("birthday").length() > 0) {
                String dateOfBirth = response.optString("birthday");
                // The birthday must be month/day/year, such as "07/04/1990". Text that fails to
                // parse is printed and leaves birthday unset, and the rest carries on.
                DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                try {
                    Date date = sdf.parse(dateOfBirth);
                    user.put("birthday", date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // get user location
            try {
                // A missing location object or name throws JSONException, which is printed and
                // skipped so the defaults and the save still happen.
                JSONObject location = response.getJSONObject("location");
                String locationStr = location.getString("name");
                if (locationStr.length() > 0)
                    user.put("location", response.getJSONObject("location").optString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // set popularity to default
            user.setUid(AppUtils.generateUid());
            // New accounts start with popularity 0 and the "user" role.
            user.setPopularity(0);
            user.put("role", "user");

            // set preference data
            user.setPrefMinAge(18);
            // Together with the minimum set above, the preferred age range spans 18 to 80.
            user.setPrefMaxAge(80);
            user.setPrefLocationType(true);

            // Each new account receives 10 credits through addCredit.
            user.addCredit(10);

            user.put("bio", "Hey! i'm using Hangly!");

            user.setHasPassword(true);

            // Everything set above is written in this one background save; nothing reaches the
            // server before it runs.
            user.saveInBackground(new FacebookDataSaveCallback(activity, user, response));
        } else {
            AppUtils.showMessage(activity, activity.getString(R.string.fb_error), true);
            activity.restoreLoginViews();
        }
    }
}
