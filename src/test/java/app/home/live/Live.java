/*
 * Static helpers that seed the local server for the live tests through its REST API and open
 * screens on it. streamer and viewer create users with the fields the streams tab and gift flow
 * read; stream and gift create Streaming and Gift rows and return their ids. broadcast joins an
 * RTC engine to the stream's channel as the streamer's device, and pointer and find build the
 * relation values and where-query lookups the tests share.
 */
package app.home.live;

import org.json.JSONObject;

import testutil.Server;

/** Users and streams on the local server for the live tests. */
final class Live {
    private Live() {
    }

    static JSONObject pointer(String className, String id) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
    }

    /** A user the streams tab lists (photo verified, located, with an avatar). */
    static JSONObject streamer() throws Exception {
        // The avatar's url is under the local server's files path, so loading the image goes to
        // the same server.
        JSONObject file = new JSONObject().put("__type", "File").put("name", "a.jpg").put("url", Server.URL + "files/brametix/a.jpg");
        JSONObject point = new JSONObject().put("__type", "GeoPoint").put("latitude", 48.85).put("longitude", 2.35);
        JSONObject birthday = new JSONObject().put("__type", "Date").put("iso", "1995-01-01T00:00:00.000Z");
        // Besides the fields the doc comment names, the user gets gender female and uid 4242, the
        // uid FollowReportGiftTest broadcasts with.
        return Server.newUser(new JSONObject().put("name", "Streamer").put("first_name", "Streamer").put("avatar", file)
                .put("photo_verified", true).put("hasGeopoint", true).put("geopoint", point).put("birthday", birthday)
                .put("live_stream_counter", 3).put("blockedUsers", new org.json.JSONArray()).put("gender", "female").put("uid", 4242));
    }

    /** A viewer near the streamer who wants both genders. */
    static JSONObject viewer() throws Exception {
        // A point a hundredth of a degree from the streamer's; the 50 credits set what the viewer
        // can pay for in the gift tests.
        JSONObject point = new JSONObject().put("__type", "GeoPoint").put("latitude", 48.86).put("longitude", 2.34);
        return Server.newUser(new JSONObject().put("name", "Viewer").put("first_name", "Viewer").put("prefGender", "both")
                .put("hasGeopoint", true).put("geopoint", point).put("uid", 777).put("credit", 50));
    }

    /** A live stream of the user; returns its id. */
    static String stream(JSONObject author, boolean live) throws Exception {
        // startedAt is the creation time in milliseconds; the live argument sets the streaming
        // flag the screens read.
        return Server.rest("POST", "classes/Streaming", new JSONObject().put("author", pointer("_User", author.getString("objectId")))
                .put("streaming", live).put("startedAt", System.currentTimeMillis())).getString("objectId");
    }

    /** A gift of the given credits with a (minimal) Lottie animation file. */
    static String gift(int credits) throws Exception {
        JSONObject lottie = new JSONObject("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"nm\":\"g\",\"ddd\":0,\"assets\":[],\"layers\":[]}");
        // The animation is uploaded first; the Gift row then refers to the stored file by the name
        // and url the upload returned.
        JSONObject file = Server.rest("POST", "files/gift.json", lottie);
        return Server.rest("POST", "classes/Gift", new JSONObject().put("Credits", credits)
                .put("file", new JSONObject().put("__type", "File").put("name", file.getString("name")).put("url", file.getString("url"))))
                .getString("objectId");
    }

    /** Opens the stream as the logged-in viewer. */
    static com.brametix.app.home.live.LiveStreamingActivity watch(String streamId) {
        // The extras pick the stream by id; setup runs the activity through create, start and
        // resume before it is returned.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.brametix.app.home.live.LiveStreamingActivity.class)
                .putExtra("LIVE_STREAMING_TYPE", 3).putExtra("LIVE_STREAMING_ID", streamId);
        return org.robolectric.Robolectric.buildActivity(com.brametix.app.home.live.LiveStreamingActivity.class, intent).setup().get();
    }

    /** The streamer's device: an RTC engine broadcasting in the stream's channel. */
    static io.agora.rtc.RtcEngine broadcast(String streamId, int uid) {
        // The event handler overrides nothing; the tests only need the engine present in the
        // channel.
        io.agora.rtc.RtcEngine engine = io.agora.rtc.RtcEngine.create(org.robolectric.RuntimeEnvironment.getApplication(), "",
                new io.agora.rtc.IRtcEngineEventHandler() {
                });
        // Joins the channel named by the stream id with the given uid, then switches to the
        // broadcaster role.
        engine.joinChannel(null, streamId, "", uid);
        engine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        return engine;
    }

    /**
     * Where-query lookup: the clause is JSON, URL-encoded into the query string, and the matching
     * rows are read from results.
     */
    static org.json.JSONArray find(String className, JSONObject where) throws Exception {
        return Server.rest("GET", "classes/" + className + "?where=" + java.net.URLEncoder.encode(where.toString(), "UTF-8"), null)
                .getJSONArray("results");
    }
}
