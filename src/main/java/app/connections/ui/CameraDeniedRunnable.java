/*
 * Reports a refused camera permission on the chat screen: run hides the progress indicator through
 * the holder's activity and puts the missing-camera message into that activity's error text.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class CameraDeniedRunnable implements Runnable {
    public final ChatActivity.ChatTaskHolder permissionCallback;

    @Override
    public final void run() {
        ChatActivity.ChatTaskHolder holder = permissionCallback;
        holder.activity.showProgress(false, false);
        holder.activity.errorText.setText(R.string.missing_per_camera);
    }

    public CameraDeniedRunnable(ChatActivity.ChatTaskHolder permissionCallback) {
        super();
        this.permissionCallback = permissionCallback;
    }
}
