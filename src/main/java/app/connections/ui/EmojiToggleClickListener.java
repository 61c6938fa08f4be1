/*
 * Toggles the chat's multimedia panel. If the panel is visible, it is hidden and the icon is
 * reset. Otherwise the panel is shown, the keyboard and emoji popup are closed, a new media list
 * and adapter are built, media is loaded by a path chosen by SDK level, and the media recycler is
 * set up as a three-column vertical staggered grid.
 */
package app.connections.ui;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

import app.ui.widgets.ChatMessagesAdapter;
import app.utils.GridItemDecoration;

import java.util.ArrayList;

public final class EmojiToggleClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        // 0 is View.VISIBLE; any other state counts as hidden and takes the opening branch.
        if (chatActivity.multimediaPanel.getVisibility() == 0) {
            chatActivity.multimediaPanel.setVisibility(8);
            chatActivity.multimediaButton.setImageResource(R.drawable.ic_chat_control_action_multimedia);
        } else {
            chatActivity.multimediaPanel.setVisibility(0);
            chatActivity.multimediaButton.setImageResource(R.drawable.ic_chat_control_action_keyboard);
            chatActivity.hideKeyboard(view);
            if (chatActivity.emojiPopup.isShowing()) {
                chatActivity.emojiPopup.dismiss();
            }

            // Each opening replaces mediaItems and mediaAdapter with new instances, so items from
            // an earlier opening are dropped.
            ArrayList items = chatActivity.mediaItems = new ArrayList<>();
            chatActivity.mediaAdapter = new ChatMessagesAdapter(chatActivity, items);
            app.utils.Permissions.Manager.register(chatActivity);
            chatActivity.prepareMediaPanel(true, false);
            // API 21 and newer use loadMediaItems, and older devices use the legacy loader.
            if (Build.VERSION.SDK_INT >= 21) {
                chatActivity.loadMediaItems();
            } else {
                chatActivity.loadMediaItemsLegacy();
            }

            chatActivity.mediaActionButton.setOnClickListener(new ChatRefreshClickListener2(chatActivity));
            chatActivity.mediaRecycler.setAdapter(chatActivity.mediaAdapter);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
            GridItemDecoration itemDecoration = new GridItemDecoration(chatActivity, R.dimen.item_offset);
            // Walking from the last index downward keeps the lower indices valid while items are
            // removed. Without this loop, each opening would add one more GridItemDecoration; with
            // it, exactly one remains.
            for (int i = chatActivity.mediaRecycler.getItemDecorationCount() - 1; i >= 0; i--) {
                if (chatActivity.mediaRecycler.getItemDecorationAt(i) instanceof GridItemDecoration) {
                    chatActivity.mediaRecycler.removeItemDecorationAt(i);
                }
            }
            chatActivity.mediaRecycler.addItemDecoration(itemDecoration);
            chatActivity.mediaRecycler.setBackgroundResource(R.color.white);
            // -1 is 0xFFFFFFFF, opaque white, and it overrides the resource background set just
            // before.
            chatActivity.mediaRecycler.setBackgroundColor(-1);
            chatActivity.mediaRecycler.setLayoutManager(layoutManager);
        }

    }

    public EmojiToggleClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
