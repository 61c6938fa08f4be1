/*
 * Clears the chat screen's busy state through the listener's chatActivity and shows the
 * missing-permission message in its status text.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public final class MissingPermissionRunnable implements Runnable {
   public final ChatActivity.PermissionsListener bridge;

   public MissingPermissionRunnable(ChatActivity.PermissionsListener listener) {
      this.bridge = listener;
   }

   public void run() {
      this.bridge.chatActivity.setBusy(false, false);
      this.bridge.chatActivity.statusText.setText(R.string.missing_per);
   }
}
