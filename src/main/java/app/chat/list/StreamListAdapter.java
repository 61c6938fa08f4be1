/*
 * Binds the live streams list: each row shows the author's avatar and name plus the live viewer
 * count. Each row's click listener is a PermissionClickListener built from this adapter and the
 * row's stream. Because the class extends HangoutHelper, the activity stored here is the one that
 * later callbacks such as AuthBaseActivity use to start screens and show messages.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.List;

import app.chat.actions.AppUtils;
import app.model2.Streaming;
import common.util.AdUtils;

/**
 * The streams tab's grid: each live stream shows its author and viewer count, and a tap watches it
 * once the call permissions are granted.
 */
public class StreamListAdapter extends HangoutHelper {
    /**
     * The list is kept by reference, not copied, so changes to it appear only after the adapter is
     * notified.
     */
    public List<Streaming> streams;

    public StreamListAdapter(Activity activity, List<Streaming> streams) {
        // Sets the inherited HangoutHelper field that the permission callback reads later.
        this.activity = activity;
        this.streams = streams;
    }

    public static class StreamViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView viewers;

        public StreamViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_stream_avatar);
            name = itemView.findViewById(R.id.item_stream_name);
            viewers = itemView.findViewById(R.id.item_stream_viewers);
        }
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        Streaming stream = streams.get(position);
        AppUtils.loadAvatar(stream.getAuthor(), holder.avatar);
        holder.name.setText(stream.getAuthor().getName());
        // The viewer count is shown as plain digits through String.valueOf, with no formatting.
        holder.viewers.setText(String.valueOf(stream.getViewsLive()));
        // A fresh listener on every bind ties the tap to this position's stream and replaces the
        // one left on a recycled row.
        holder.itemView.setOnClickListener(new PermissionClickListener(this, stream));
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamViewHolder(AdUtils.inflate(parent, R.layout.item_stream, parent, false));
    }
}
