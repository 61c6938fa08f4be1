// Stand-in for ParseLiveQuery-Android (com.parse.livequery, not served): speaks parse-server's LiveQuery
// protocol (connect, subscribe, unsubscribe; create/enter/update/leave/delete events) over OkHttp's WebSocket.
// The Parse SDK 1.17.3 keeps the query state, object decoding and app keys package-private, so they are
// reached by reflection. Handlers run on the main thread, as in the library.
package com.parse.livequery;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class ParseLiveQueryClientImpl implements ParseLiveQueryClient {

    private static final String TAG = "ParseLiveQuery";

    private final URI uri;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private WebSocket webSocket;
    private boolean connected;
    private int requestIdCount = 1;

    ParseLiveQueryClientImpl(URI uri) {
        this.uri = uri;
    }

    @Override
    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> subscription = new SubscriptionHandling<>(requestIdCount++, query);
        subscriptions.put(subscription.requestId, subscription);
        if (webSocket == null) connect();
        else if (connected) send(subscribeMessage(subscription));
        return subscription;
    }

    @Override
    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling) {
        if (subscriptionHandling == null || subscriptions.get(subscriptionHandling.requestId) != subscriptionHandling) return;
        try {
            send(new JSONObject().put("op", "unsubscribe").put("requestId", subscriptionHandling.requestId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void connectIfNeeded() {
        if (webSocket == null) connect();
    }

    @Override
    public synchronized void disconnect() {
        if (webSocket != null) webSocket.close(1000, null);
        webSocket = null;
        connected = false;
    }

    private void connect() {
        Request request = new Request.Builder().url(uri.toString().replaceFirst("^ws", "http")).build();
        webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                try {
                    Object plugins = invoke(null, "com.parse.ParsePlugins", "get");
                    JSONObject connect = new JSONObject().put("op", "connect")
                            .put("applicationId", invoke(plugins, "com.parse.ParsePlugins", "applicationId"))
                            .put("clientKey", invoke(plugins, "com.parse.ParsePlugins", "clientKey"));
                    String sessionToken = sessionToken();
                    if (sessionToken != null) connect.put("sessionToken", sessionToken);
                    socket.send(connect.toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                handleMessage(text);
            }

            // A failed socket is only dropped, so the next subscribe or connectIfNeeded opens a
            // new one; the library also reports the failure to its registered client callbacks.
            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                Log.e(TAG, "LiveQuery connection failed", t);
                synchronized (ParseLiveQueryClientImpl.this) {
                    webSocket = null;
                    connected = false;
                }
            }
        });
    }

    private void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String op = message.getString("op");
            if (op.equals("connected")) {
                synchronized (this) {
                    connected = true;
                }
                for (SubscriptionHandling<?> subscription : subscriptions.values()) send(subscribeMessage(subscription));
                return;
            }
            // Server errors are only logged here; the library hands them to error callbacks
            // instead.
            if (op.equals("error")) {
                Log.e(TAG, "LiveQuery error: " + message.optString("error"));
                return;
            }
            final SubscriptionHandling<?> subscription = subscriptions.get(message.optInt("requestId", -1));
            if (subscription == null) return;
            if (op.equals("unsubscribed")) {
                subscriptions.remove(subscription.requestId);
                mainHandler.post(subscription::didUnsubscribe);
                return;
            }
            // A "subscribed" reply carries no object and is dropped here, whereas the library runs
            // the subscription's subscribe callbacks.
            if (!message.has("object")) return;
            final SubscriptionHandling.Event event = SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.US));
            JSONObject json = message.getJSONObject("object");
            final ParseObject object = decode(json, subscription.query.getClassName());
            mainHandler.post(() -> dispatch(subscription, event, object));
        } catch (JSONException | IllegalArgumentException e) {
            Log.e(TAG, "LiveQuery message not understood: " + text, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParseObject> void dispatch(SubscriptionHandling<T> subscription, SubscriptionHandling.Event event, ParseObject object) {
        subscription.didReceive(event, (T) object);
    }

    private JSONObject subscribeMessage(SubscriptionHandling<?> subscription) {
        try {
            Object state = invoke(invoke(subscription.query, ParseQuery.class.getName(), "getBuilder"),
                    "com.parse.ParseQuery$State$Builder", "build");
            JSONObject stateJson = (JSONObject) invoke(state, "com.parse.ParseQuery$State", "toJSON",
                    invoke(null, "com.parse.PointerEncoder", "get"));
            JSONObject query = new JSONObject().put("className", stateJson.getString("className"))
                    .put("where", stateJson.optJSONObject("where") != null ? stateJson.getJSONObject("where") : new JSONObject());
            JSONObject subscribe = new JSONObject().put("op", "subscribe").put("requestId", subscription.requestId).put("query", query);
            String sessionToken = sessionToken();
            if (sessionToken != null) subscribe.put("sessionToken", sessionToken);
            return subscribe;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ParseObject decode(JSONObject json, String className) {
        Object decoder = invoke(null, "com.parse.ParseDecoder", "get");
        try {
            Class<?> decoderClass = Class.forName("com.parse.ParseDecoder");
            Method fromJSON = ParseObject.class.getDeclaredMethod("fromJSON", JSONObject.class, String.class, decoderClass);
            fromJSON.setAccessible(true);
            return (ParseObject) fromJSON.invoke(null, json, className, decoder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null ? user.getSessionToken() : null;
    }

    private synchronized void send(JSONObject message) {
        if (webSocket != null) webSocket.send(message.toString());
    }

    /** Calls a no-argument or one-argument member the SDK keeps package-private. */
    private static Object invoke(Object target, String className, String name, Object... args) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(className + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
