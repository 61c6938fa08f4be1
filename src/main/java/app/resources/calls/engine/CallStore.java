package app.resources.calls.engine;

import android.content.Context;
import android.content.Intent;

import app.model2.AppUser;
import app.model2.Call;
import app.model2.Connection;

import com.brametix.app.R;
import com.brametix.app.home.connections.IncomingActivity;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.net.URI;

/**
 * Call signalling through the Parse server. The caller's CALL message lands on the two users'
 * connection; the callee's device, listening for such connections, answers on the Call record:
 * RINGING when it rings, REFUSED with the response {"status":1} when it is in a call already.
 * The caller's screen follows the Call record.
 */
public class CallStore {
    public Call activeCall;
    private String listeningFor;
    private ParseLiveQueryClient liveQueryClient;
    private ParseQuery<Connection> listeningQuery;
    private SubscriptionHandling<Connection> listening;

    /** Listens for calls to the logged-in user (once per user): a ringing call opens the incoming screen. */
    public void listen(final Context context) {
        AppUser user = (AppUser) ParseUser.getCurrentUser();
        if (user == null || user.getObjectId().equals(listeningFor))
            return;
        listeningFor = user.getObjectId();
        if (liveQueryClient == null)
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(context.getString(R.string.parse_live_query_url)));
        if (listening != null)
            liveQueryClient.unsubscribe(listeningQuery, listening);
        ParseQuery<Connection> query = Connection.getQuery();
        query.whereEqualTo("toUser", user);
        query.whereEqualTo("messageType", "CALL");
        SubscriptionHandling.HandleEventCallback<Connection> onCall = (q, connection) -> onIncoming(context, connection);
        listeningQuery = query;
        listening = liveQueryClient.subscribe(query)
                .handleEvent(SubscriptionHandling.Event.CREATE, onCall)
                .handleEvent(SubscriptionHandling.Event.ENTER, onCall)
                .handleEvent(SubscriptionHandling.Event.UPDATE, onCall);
    }

    private void onIncoming(final Context context, Connection connection) {
        if (connection.getCall() == null)
            return;
        connection.getCall().fetchInBackground((object, e) -> {
            Call call = (Call) object;
            if (e != null || !"CALLING".equals(call.getString("status")))
                return;
            if (activeCall != null) {
                call.put("status", "REFUSED");
                call.put("response", "{\"status\":1}");
                call.saveInBackground();
                return;
            }
            call.put("status", "RINGING");
            call.saveInBackground();
            Intent intent = new Intent(context, IncomingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("callType", String.valueOf(call.isVoiceCall() ? 112 : 113));
            intent.putExtra("exSubscriberObj", call.getParseObject("fromUser"));
            intent.putExtra("ecHANEL", call.getString("channel"));
            intent.putExtra("callId", call.getObjectId());
            context.startActivity(intent);
        });
    }

    /** The call manager lets the call go: the device is in no call any more (null: whichever it was in). */
    public void endCall(Call call) {
        if (call == null || call == activeCall)
            activeCall = null;
    }
}
