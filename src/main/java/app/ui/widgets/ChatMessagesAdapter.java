/*
 * Binds the media panel by position. Positions 0 and 1 are fixed camera and gallery tiles, and
 * every later position loads the picture whose path is in items. Each tile gets a click listener
 * built with this adapter, and the picture tiles also get their item.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.List;

import app.chat.actions.AppUtils;
import app.user.data.OptionalText;
import common.util.AdUtils;

/**
 * The chat's media panel: the camera, the gallery, then the device's pictures (their paths).
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ItemHolder> {
    public final Activity host;
    public final List<OptionalText> items;

    public ChatMessagesAdapter(Activity host, List<OptionalText> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(AdUtils.inflate(parent, R.layout.item_chat_media, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Positions 0 and 1 ignore the contents of items, but the count is items.size(), so
        // pictures begin at index 2. For example, five items show the camera, the gallery and
        // items 2 to 4. With fewer than two items, the gallery tile, or both tiles, are missing.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.ic_chat_media_camera);
            // Listeners are set on every bind because holders are reused across positions, and a
            // stale listener would run the previous tile's action.
            holder.itemView.setOnClickListener(new CameraCaptureListener(this));
        } else if (position == 1) {
            holder.image.setImageResource(R.drawable.ic_chat_media_gallery);
            holder.itemView.setOnClickListener(new GalleryPickListener(this));
        } else {
            AppUtils.loadImage(items.get(position).getTextOrNull(), holder.image);
            // The tapped item is handed to ConnectionInviteListener with the adapter, so the
            // listener knows which picture was chosen.
            holder.itemView.setOnClickListener(new ConnectionInviteListener(this, items.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.chat_media_img);
        }
    }
}
