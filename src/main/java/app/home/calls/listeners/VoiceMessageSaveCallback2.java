/*
 * Reports a saved connection to the voice call activity. VoiceQueryCallback uses it after
 * refilling a connection the current user sent. On success the thread and connection go to
 * onConnectionSaved, and a failed save is dropped without notice.
 */
package app.home.calls.listeners;

import app.model2.Connection;
import app.model2.Message;
import com.brametix.app.home.calls.VoiceCallActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class VoiceMessageSaveCallback2 implements SaveCallback {
    public final VoiceCallActivity activity;
    public final Message thread;
    public final Connection message;

    public VoiceMessageSaveCallback2(VoiceCallActivity activity, Message thread, Connection message) {
        this.activity = activity;
        this.thread = thread;
        this.message = message;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            activity.onConnectionSaved(thread, message);
        }
    }
}
