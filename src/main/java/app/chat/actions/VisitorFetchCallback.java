/*
 * Records a profile visit from the result of looking up an existing Connection. If a record was
 * found, it rewrites that record's user pointers and ids and saves it. If the lookup reports
 * OBJECT_NOT_FOUND, it creates a new VISITOR Connection instead. Each save sends a VISITOR push
 * through its own callback when it succeeds. Any other error is ignored.
 */
package app.chat.actions;

import app.model2.AppUser;
import app.model2.Connection;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class VisitorFetchCallback implements GetCallback<Connection> {
    public final AppUser fromUser;
    public final AppUser toUser;

    public VisitorFetchCallback(AppUser fromUser, AppUser toUser) {
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    @Override
    public void done(Connection connection, ParseException e) {
        if (e == null) {
            // The found record keeps its type and other fields, and only the pointers and ids are
            // rewritten before the save.
            connection.put("fromUser", fromUser);
            connection.put("fromUserId", fromUser.getObjectId());
            connection.put("fromUserId", fromUser.getObjectId());
            connection.put("toUser", toUser);
            connection.put("toUserId", toUser.getObjectId());
            connection.put("toUserId", toUser.getObjectId());
            connection.saveInBackground(new VisitorSaveCallback(fromUser, toUser));
        } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            // No visitor record yet: create one.
            connection = new Connection();
            connection.put("fromUser", fromUser);
            connection.put("fromUserId", fromUser.getObjectId());
            connection.put("fromUserId", fromUser.getObjectId());
            connection.put("toUser", toUser);
            connection.put("toUserId", toUser.getObjectId());
            connection.put("toUserId", toUser.getObjectId());
            // The type is set only here, on the new record.
            connection.put("type", "VISITOR");
            connection.saveInBackground(new VisitorSaveCallbackAlt(fromUser, toUser));
        }
    }
}
