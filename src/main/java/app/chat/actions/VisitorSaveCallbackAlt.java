/*
 * Save callback for a newly created visitor Connection. Like VisitorSaveCallback, it sends a
 * VISITOR push from fromUser to toUser on success and does nothing on failure.
 */
package app.chat.actions;

import app.model2.AppUser;
import app.utils.AppHelpers;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class VisitorSaveCallbackAlt implements SaveCallback {
    public final AppUser fromUser;
    public final AppUser toUser;

    public VisitorSaveCallbackAlt(AppUser fromUser, AppUser toUser) {
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    @Override
    public void done(ParseException e) {
        if (e == null)
            AppHelpers.sendPush(fromUser, toUser, "VISITOR", null);
    }
}
