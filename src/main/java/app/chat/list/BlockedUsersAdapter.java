/*
 * Binds a list of blocked users to rows that show each user's avatar and name. Each row gets a
 * BlockUserClickListener that carries this adapter and the row's user. The adapter reads the
 * caller's list directly, so any change to that list must be followed by a notify call.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

import common.util.AdUtils;
import app.model2.AppUser;
import app.chat.actions.AppUtils;

public class BlockedUsersAdapter extends RecyclerView.Adapter {

    public List<AppUser> users;
    public Activity activity;

    public BlockedUsersAdapter(Activity activity, List<AppUser> user) {
        // Keeps the caller's list reference rather than a copy, so edits made by the caller, or
        // through the public field, are what the rows show.
        users = user;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        BlockedUserHolder holder = (BlockedUserHolder) viewHolder;
        AppUser user = users.get(position);

        AppUtils.loadAvatar(user, holder.avatar);
        holder.name.setText(user.getName());
        // A new listener is attached on every bind, because a recycled holder must act on the user
        // now at this position and not on the one it showed before.
        holder.container.setOnClickListener(new BlockUserClickListener(this, user));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdUtils.inflate(parent, R.layout.list_item_blocked, parent, false);
        return new BlockedUserHolder(view);
    }


    public class BlockedUserHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public CircleImageView avatar;
        public TextView name;

        public BlockedUserHolder(View view) {
            super(view);
            // The blocked_users container is the row's click target that receives the listener in
            // onBindViewHolder.
            container = view.findViewById(R.id.blocked_users);
            avatar = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }

}
