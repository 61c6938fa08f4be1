/*
 * Last step for a new MESSAGE Connection: when its save succeeds, the activity's onMessageSaved
 * receives the message and the Connection; a failed save is ignored, so onMessageSaved is never
 * called for it.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;
import app.model2.Connection;
import app.model2.Message;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class VoiceMessageSaveCallback implements SaveCallback {
    public final VoiceCallActivity activity;
    public final Message message;
    /**
     * The Connection that was just saved, kept under the name notification.
     */
    public final Connection notification;
    public VoiceMessageSaveCallback(VoiceCallActivity activity, Message message, Connection notification) {
        this.activity = activity;
        this.message = message;
        this.notification = notification;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            activity.onMessageSaved(message, notification);
        }
    }
}
