/*
 * Runs after a chat message save and looks up the MESSAGE connection with messageType CHAT between
 * the message's two users, in either direction. The first match, or the lookup error, goes to
 * ChatSendCallback, which updates that connection or creates one.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.List;

public final class ChatQueryCallback implements SaveCallback {

    private final Activity activity;
    private final Message message;

    public ChatQueryCallback(Activity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void done(ParseException e) {
        Activity ac = activity;
        Message m = message;
        // A failed save stops here and starts no later callback, so the progress dialog has to be
        // hidden now.
        if (e != null) {
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
            AppUtils.hideProgressDialog(ac);
            return;
        }
        ParseQuery<Connection> query1 = Connection.createQuery();
        query1.whereEqualTo("fromUser", m.getFromUser());
        query1.whereEqualTo("toUser", m.getToUser());
        query1.whereEqualTo("type", "MESSAGE");
        ParseQuery<Connection> query2 = Connection.createQuery();
        query2.whereEqualTo("toUser", m.getFromUser());
        query2.whereEqualTo("fromUser", m.getToUser());
        query2.whereEqualTo("type", "MESSAGE");
        List<ParseQuery<Connection>> queries = new ArrayList<>();
        queries.add(query2);
        queries.add(query1);
        // query2 covers connections from the recipient to the sender and query1 those from the
        // sender to the recipient, so one lookup finds the pair's connection whichever user is its
        // fromUser; the filters on mainQuery apply on top of both branches.
        ParseQuery<Connection> mainQuery = ParseQuery.or(queries);
        mainQuery.whereEqualTo("type", "MESSAGE");
        mainQuery.whereEqualTo("messageType", "CHAT");
        mainQuery.getFirstInBackground(new ChatSendCallback("CHAT", m, ac));
    }
}
