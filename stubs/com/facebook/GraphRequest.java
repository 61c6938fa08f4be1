// Stand-in for the Facebook SDK (a host SDK that is not served): reaches no Graph API. A /me
// request answers, on the main thread, the profile of the stand-in account (its picture is a
// one-pixel PNG in a local file).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GraphRequest {
    private static final String PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Stored but never read: the answer has the same fields whatever was asked for, while the real
     * request sends them.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Fills a fixed profile locally and returns nothing, where the SDK queries the Graph API and
     * returns a task.
     */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        try {
            String id = token.getUserId();
            me.put("id", id);
            me.put("name", "Sam Standin");
            me.put("first_name", "Sam");
            me.put("last_name", "Standin" + id);
            me.put("email", "fb" + id + "@example.com");
            me.put("gender", "male");
            me.put("birthday", "07/04/1990");
            me.put("location", new JSONObject().put("name", "Lisbon, Portugal"));
            File picture = File.createTempFile("fb-picture", ".png");
            FileOutputStream out = new FileOutputStream(picture);
            out.write(Base64.decode(PIXEL_PNG, Base64.DEFAULT));
            out.close();
            me.put("picture", new JSONObject().put("data", new JSONObject().put("url", picture.toURI().toString())));
        } catch (JSONException | IOException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
