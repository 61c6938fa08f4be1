/*
 * Live-query handler for changes to the chat partner's user object. It casts the object to AppUser
 * and posts a UserStatusRunnable to the UI thread, which redraws the status text from the updated
 * user.
 */
package app.connections.ui;

import app.model2.AppUser;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ChatUserUpdateListener implements SubscriptionHandling.HandleEventCallback {
    public final ChatActivity activity;

    @Override
    public final void onEvent(ParseQuery query, ParseObject object) {
        ChatActivity chatActivity = activity;
        AppUser user = (AppUser) object;
        chatActivity.runOnUiThread(new UserStatusRunnable(chatActivity, user));
    }

    public ChatUserUpdateListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
