package app.auth;

import com.brametix.app.auth.FacebookLink;
import com.parse.ParseException;
import com.parse.SaveCallback;

import org.json.JSONObject;

/**
 * After the Facebook id and location are saved, the Facebook picture becomes the avatar; without
 * a picture the link ends there.
 */
public final class FacebookLinkSaveCallback implements SaveCallback {
    public final FacebookLink activity;
    public final JSONObject response;

    public FacebookLinkSaveCallback(FacebookLink activity, JSONObject response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void done(ParseException e) {
        JSONObject picture = response == null ? null : response.optJSONObject("picture");
        JSONObject data = picture == null ? null : picture.optJSONObject("data");
        if (e != null || data == null || data.optString("url").isEmpty())
            activity.cancelLink();
        else
            activity.savePicture(data.optString("url"));
    }
}
