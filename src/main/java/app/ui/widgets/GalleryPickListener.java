/*
 * Opens the system content picker for images from the chat screen, and ChatActivity receives the
 * result under request code 1003.
 */
package app.ui.widgets;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class GalleryPickListener implements View.OnClickListener {
    public final ChatMessagesAdapter owner;

    public GalleryPickListener(ChatMessagesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        ChatActivity chatActivity = (ChatActivity) this.owner.host;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] mimeTypes = {"image/jpeg", "image/png"};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        chatActivity.startActivityForResult(intent, 1003);

    }
}
