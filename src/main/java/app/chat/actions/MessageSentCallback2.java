/*
 * Ends a message send: whatever the result, it hides the given view on the UI thread and hides the
 * progress dialog, then shows a sent or error toast. Only a successful save sends a MESSAGES push.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.utils.AppHelpers;

public final class MessageSentCallback2 implements SaveCallback {

    private final View view;
    private final Activity activity;
    private final Message message;

    public MessageSentCallback2(View view, Activity activity, Message message) {
        this.view = view;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void done(ParseException e2) {
        View v = view;
        Activity ac = activity;
        Message m = message;
        Runnable action = new HideViewAction(v);
        if (e2 == null) {
            // runOnUiThread runs the hide at once when called on the UI thread and posts it
            // otherwise, so the view is always changed on its own thread.
            ac.runOnUiThread(action);
            AppUtils.hideProgressDialog(ac);
            AppUtils.showToast(ac, ac.getString(R.string.message_sent), false);
            AppHelpers.sendPush(m.getFromUser(), m.getToUser(),
                    "MESSAGES", null);
        } else {
            ac.runOnUiThread(action);
            AppUtils.hideProgressDialog(ac);
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
        }
    }
}
