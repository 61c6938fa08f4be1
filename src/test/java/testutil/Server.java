package testutil;

import android.Manifest;
import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The local parse-server for tests: brings it up once, makes users with the master key, logs one in
 * in the app and waits for the app's background work.
 */
public final class Server {
    public static final String URL = "http://127.0.0.1:1337/parse/";
    private static boolean up;

    public static synchronized void up() throws Exception {
        if (up)
            return;
        Process process = new ProcessBuilder("bash", "tools/backend.sh").directory(new File(System.getProperty("app.basedir", ".")))
                .inheritIO().start();
        if (process.waitFor() != 0)
            throw new IllegalStateException("backend did not start");
        up = true;
    }

    /** Calls the REST API with the master key; returns the JSON answer. */
    public static JSONObject rest(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "brametix");
        connection.setRequestProperty("X-Parse-Master-Key", "brametix-master");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (connection.getResponseCode() >= 400)
            throw new IllegalStateException(method + " " + path + ": " + text);
        return new JSONObject(text);
    }

    /** A new user with the given fields (JSON), password "secret123"; returns its object with sessionToken. */
    public static JSONObject newUser(JSONObject fields) throws Exception {
        String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JSONObject user = fields == null ? new JSONObject() : fields;
        user.put("username", name).put("password", "secret123").put("email", name + "@example.com");
        JSONObject created = rest("POST", "users", user);
        String login = "login?username=" + name + "&password=secret123";
        return created.put("username", name).put("sessionToken", rest("GET", login, null).getString("sessionToken"));
    }

    /**
     * Makes the user the app's current user, on a device that granted the network-state permission at
     * install. Parse built its saveEventually queue in Application.onCreate, before the grant; dropping
     * that queue (paused, so it sends nothing twice) makes Parse build it anew.
     */
    public static ParseUser logIn(JSONObject user) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        if (queue.get(null) != null) {
            Method pause = queue.get(null).getClass().getDeclaredMethod("pause");
            pause.setAccessible(true);
            pause.invoke(queue.get(null));
        }
        queue.set(null, null);
        return ParseUser.become(user.getString("sessionToken"));
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
