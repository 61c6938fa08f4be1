/*
 * Shows a row of connection avatars, each with an unread marker, in a RecyclerView. For every
 * Connection, onBindViewHolder decides which side is the other person by comparing the from-user's
 * objectId with that of AppUser.currentFetched(). It then loads that person's avatar and reads the
 * matching read flag. Each avatar gets a ReadReceiptClickListener holding the adapter and the
 * connection.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.model2.Connection;
import app.chat.actions.AppUtils;
import common.util.AdUtils;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

public class SpotlightAdapter2 extends RecyclerView.Adapter<SpotlightAdapter2.SpotlightViewHolder> {
   public List<Connection> conversations;
   public Activity activity;

   public SpotlightAdapter2(Activity activity, List<Connection> conversations) {
      this.conversations = conversations;
      this.activity = activity;
   }

   @Override
   public int getItemCount() {
      return conversations.size();
   }

   @Override
   public void onBindViewHolder(SpotlightViewHolder holder, int position) {
      final Connection connection = conversations.get(position);

      // When the current user is the from-user, the to-user's avatar and the "read_sender" flag
      // are used; otherwise the from-user's avatar and "read_receiver" are used.
      if (connection.getFromUser().getObjectId().equals(AppUser.currentFetched().getObjectId())) {
         // An activated user gets the default avatar; a user's own avatar is loaded only when that
         // user is not activated.
         if (connection.getToUser().isActivated()) {
            connection.getToUser();
            AppUtils.loadDefaultAvatar(holder.avatar);
         } else {
            AppUtils.loadAvatar(connection.getToUser(), holder.avatar);
         }

         // A true flag hides the marker and false shows it; both branches set visibility so a
         // recycled holder does not keep the previous row's state.
         if (connection.getBoolean("read_sender")) {
            holder.readIndicator.setVisibility(View.GONE);
         } else {
            holder.readIndicator.setVisibility(View.VISIBLE);
         }
      } else {
         if (connection.getFromUser().isActivated()) {
            connection.getToUser();
            AppUtils.loadDefaultAvatar(holder.avatar);
         } else {
            AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);
         }

         if (connection.getBoolean("read_receiver")) {
            holder.readIndicator.setVisibility(View.GONE);
         } else {
            holder.readIndicator.setVisibility(View.VISIBLE);
         }
      }

      holder.avatar.setOnClickListener(new ReadReceiptClickListener(this, connection));
   }

   @Override
   public SpotlightViewHolder onCreateViewHolder(ViewGroup parent, int i) {
      View view = AdUtils.inflate(parent, R.layout.connection_spotlight_item, parent, false);
      return new SpotlightViewHolder(view);
   }

   public class SpotlightViewHolder extends RecyclerView.ViewHolder {
      public CircleImageView avatar;
      public ImageView readIndicator;

      public SpotlightViewHolder(View itemView) {
         super(itemView);
         avatar = itemView.findViewById(R.id.image);
         readIndicator = itemView.findViewById(R.id.read);
      }
   }
}
