/*
 * Lists a user's hangouts by their keys, with one row per key. Each row shows the display name
 * that AppUtils.getHangoutName gives for its key. A tap passes the key to HangoutAdsClickListener
 * along with this adapter, through which the listener can reach the activity, host and user
 * fields.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.List;

import app.chat.actions.AppUtils;
import app.model2.AppUser;

/**
 * The hangouts of a user to invite them to, one row each; a tap goes to HangoutAdsClickListener.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.InviteViewHolder> {
    public final Activity activity;
    public final Object host;
    public final List<String> hangouts;
    public final AppUser user;

    public InviteAdapter(Activity activity, Object host, List<String> hangouts, AppUser user) {
        this.activity = activity;
        this.host = host;
        this.hangouts = hangouts;
        this.user = user;
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangout_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        String hangout = hangouts.get(position);
        // The list holds keys: the text shown comes from getHangoutName, while the listener below
        // gets the raw key.
        holder.name.setText(AppUtils.getHangoutName(hangout));
        // The listener sits on the name TextView, not on the whole row, so only taps on the text
        // count. It is set on every bind because holders are recycled.
        holder.name.setOnClickListener(new HangoutAdsClickListener(this, hangout));
    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public static class InviteViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public InviteViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.hangout_name);
        }
    }
}
