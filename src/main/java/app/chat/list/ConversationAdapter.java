package app.chat.list;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connections.ui.ConnectionsFragment;
import app.model2.AppUser;
import app.model2.Connection;
import app.startup.AdConstants;
import app.chat.actions.AppUtils;
import common.util.AdUtils;
import app.utils.AppHelpers;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

/**
 * Binds one Connection per row. getType() picks the look: MESSAGE, VISITOR, FAVORITE or HANGOUT.
 * Rows are recycled, so branches reset the visibility, typeface and compound drawables they depend
 * on before setting them.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
   public ConnectionsFragment actionHandler, fragment;
   public List<Connection> conversations;
   public Activity activity;
   public AppUser currentUser;

   public static class ConversationViewHolder extends RecyclerView.ViewHolder {
      public LinearLayout root;
      public CircleImageView avatar;
      public TextView title;
      public FrameLayout countContainer;
      public TextView countBadge;
      public ImageView iconBadge;
      public TextView messageText;
      public ImageView favouriteIcon;
      public CircleImageView statusBadge;

      public ConversationViewHolder(View itemView) {
         super(itemView);
         root = itemView.findViewById(R.id.root);
         avatar = itemView.findViewById(R.id.image);
         title = itemView.findViewById(R.id.title);
         countContainer = itemView.findViewById(R.id.countContainer);
         countBadge = itemView.findViewById(R.id.countBadge);
         iconBadge = itemView.findViewById(R.id.iconBadge);
         messageText = itemView.findViewById(R.id.message);
         favouriteIcon = itemView.findViewById(R.id.favourite);
         statusBadge=itemView.findViewById(R.id.peopleNearby_personStatus);
      }
   }

   /**
    * Keeps the caller's list by reference, so the caller must notify the adapter after changing
    * it. currentUser decides which side of each connection is the other person.
    */
   public ConversationAdapter(Activity activity, ConnectionsFragment actionHandler, List<Connection> conversations, AppUser currentUser) {
      this.conversations = conversations;
      this.activity = activity;
      this.actionHandler = this.fragment = actionHandler;
      this.currentUser = currentUser;
   }

   @Override
   public int getItemCount() {
      // conversations must be non-null. Null entries still count as rows.
      return conversations.size();
   }

   @Override
   public void onBindViewHolder(final ConversationViewHolder holder, int position) {
      Connection connection = conversations.get(position);
      // A null entry is skipped, including its click listener and status badge.
      if (connection != null) {
         // Message
         if (connection.getType() != null && connection.getType().equals("MESSAGE")) {
            // Clears bold left over from a CRUSH or HANGOUT row bound into this holder earlier.
            holder.messageText.setTypeface(null, Typeface.NORMAL);
            holder.favouriteIcon.setVisibility(View.GONE);
            // When the current user sent the connection, the row shows the recipient; otherwise it
            // shows the sender. The other branches use the same rule, except VISITOR.
            if (connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
               AppUtils.loadAvatar(connection.getToUser(), holder.avatar);
               holder.title.setText(connection.getToUser().getName());
            } else {
               AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);
               holder.title.setText(connection.getFromUser().getName());
            }

            // A match replaces the unread count with the match badge and shows the match time.
            if (connection.getMessageType().equals("MATCHED")) {
               holder.countContainer.setVisibility(View.GONE);
               holder.iconBadge.setVisibility(View.VISIBLE);
               holder.iconBadge.setImageResource(R.drawable.ic_badge_feature_match);

               holder.messageText.setText(String.format("%s %s", this.activity.getString(R.string.you_matched), AppHelpers.timeAgo(connection.getUpdatedAt().getTime())));
               holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
               holder.iconBadge.setVisibility(View.GONE);

               switch (connection.getMessageType()) {
                  case "CHAT":
                     holder.messageText.setText(connection.getString("text"));
                     // Gray when the message is read or was sent by the current user. Black only
                     // for an unread message from the other person.
                     if (!(!connection.isRead() && !connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId()))) {
                        AdUtils.setTextColorRes(this.activity, R.color.gray_dark, holder.messageText);
                     } else {
                        AdUtils.setTextColorRes(this.activity, R.color.black, holder.messageText);
                     }
                     holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                     break;
                  case "IMAGE":
                     if (connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
                        holder.messageText.setText(this.activity.getString(R.string.image_message));
                     } else {
                        holder.messageText.setText(this.activity.getString(R.string.image_message_received));
                     }

                     // Same read rule as CHAT.
                     if (!(!connection.isRead() && !connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())))
                        AdUtils.setTextColorRes(this.activity, R.color.gray_dark, holder.messageText);
                     else {
                        AdUtils.setTextColorRes(this.activity, R.color.black, holder.messageText);
                     }
                     holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                     break;
                  case "CALL":
                     // The video icon goes on first, so the tint calls below colour it gray or red
                     // to match the text.
                     holder.messageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_generic_media_video, 0, 0, 0);
                     int padding = this.activity.getResources().getDimensionPixelSize(R.dimen.call_connection_padding);
                     holder.messageText.setCompoundDrawablePadding(padding);

                     // Caller side: the current user started the call, so the name shown is the
                     // recipient's. Answered calls show the duration. Unanswered ones show as
                     // missed in red.
                     if (connection.getCall() != null && connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
                        if (connection.getCall().isAnswered()) {
                           if (connection.getCall().isVoice()) {
                              holder.messageText.setText(String.format(this.activity.getString(R.string.calls_caller_user_voice), connection.getToUser().getFirstName(), connection.getCall().getDuration()));
                           } else {
                              holder.messageText.setText(String.format(this.activity.getString(R.string.calls_caller_user), connection.getToUser().getFirstName(), connection.getCall().getDuration()));
                           }
                           AdUtils.setTextColorRes(this.activity, R.color.gray_dark, holder.messageText);
                           AppUtils.tintCompoundDrawables(holder.messageText, R.color.gray_dark);
                        } else {
                           holder.messageText.setText(String.format(this.activity.getString(R.string.calls_caller_missed_user), connection.getToUser().getFirstName()));
                           AdUtils.setTextColorRes(this.activity, R.color.generic_red, holder.messageText);
                           AppUtils.tintCompoundDrawables(holder.messageText, R.color.generic_red);
                        }
                     } else if (connection.getCall() != null && connection.getToUser().getObjectId().equals(this.currentUser.getObjectId())) {
                        if (connection.getCall() != null && connection.getCall().isAnswered()) {
                           if (connection.getCall().isVoice()) {
                              holder.messageText.setText(String.format(this.activity.getString(R.string.calls_callee_user_voice), connection.getFromUser().getFirstName(), connection.getCall().getDuration()));
                           } else {
                              holder.messageText.setText(String.format(this.activity.getString(R.string.calls_callee_user), connection.getFromUser().getFirstName(), connection.getCall().getDuration()));
                           }
                           AdUtils.setTextColorRes(this.activity, R.color.gray_dark, holder.messageText);
                           AppUtils.tintCompoundDrawables(holder.messageText, R.color.gray_dark);
                        } else {
                           holder.messageText.setText(String.format(this.activity.getString(R.string.calls_callee_missed_user), connection.getFromUser().getFirstName()));
                           AdUtils.setTextColorRes(this.activity, R.color.generic_red, holder.messageText);
                           AppUtils.tintCompoundDrawables(holder.messageText, R.color.generic_red);
                        }
                     } else {
                        AdUtils.setTextColorRes(this.activity, R.color.gray_dark, holder.messageText);
                        holder.messageText.setText(this.activity.getString(R.string.call_no_object));
                     }
                     break;
                  // Crush rows hide every badge. The unread check after the switch can still show
                  // the count again.
                  case "CRUSH":
                     holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                     holder.favouriteIcon.setVisibility(View.GONE);
                     holder.countContainer.setVisibility(View.GONE);
                     holder.iconBadge.setVisibility(View.GONE);

                     if (!connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
                        holder.messageText.setText(this.activity.getString(R.string.listed_crush_on_you));

                        // Unseen incoming crushes are bold black. Once seen they drop to normal
                        // gray.
                        if (connection.getMessage().isSeen()) {
                           holder.messageText.setTypeface(null, Typeface.NORMAL);
                           AdUtils.setTextColorRes(this.activity, R.color.gray, holder.messageText);
                        } else {
                           holder.messageText.setTextColor(Color.BLACK);
                           holder.messageText.setTypeface(null, Typeface.BOLD);
                        }
                     } else {
                        holder.messageText.setText(this.activity.getString(R.string.you_listed_crush));
                        holder.messageText.setTextColor(Color.BLACK);
                        holder.messageText.setTypeface(null, Typeface.NORMAL);
                     }

                     if (connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
                        AppUtils.loadAvatar(connection.getToUser(), holder.avatar);
                        holder.title.setText(connection.getToUser().getName());
                     } else {
                        AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);

                        holder.title.setText(connection.getFromUser().getName());
                     }
                     break;
               }


               // Runs for every non-MATCHED message type, so it sets the final count visibility.
               // Only an unread message from the other person shows the count, taken from the
               // "count" field.
               if (connection.isRead() || connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
                  holder.countContainer.setVisibility(View.GONE);
               } else {
                  holder.countContainer.setVisibility(View.VISIBLE);
                  holder.countBadge.setVisibility(View.VISIBLE);
                  holder.countBadge.setText(String.valueOf(connection.getInt("count")));
               }
            }
            // Visitor
         } else if (connection.getType() != null && connection.getType().equals("VISITOR")) {
            holder.messageText.setTypeface(null, Typeface.NORMAL);
            holder.favouriteIcon.setVisibility(View.GONE);
            holder.countContainer.setVisibility(View.GONE);
            holder.iconBadge.setVisibility(View.GONE);

            AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);

            holder.title.setText(connection.getFromUser().getName());

            holder.messageText.setText(String.format("%s %s", this.activity.getString(R.string.visited_you), AppHelpers.timeAgo(connection.getUpdatedAt().getTime())));
            holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Favorite
         } else if (connection.getType() != null && connection.getType().equals("FAVORITE")) {
            holder.messageText.setTypeface(null, Typeface.NORMAL);
            holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            holder.countContainer.setVisibility(View.GONE);
            holder.iconBadge.setVisibility(View.GONE);

            holder.messageText.setText(String.format("%s %s", this.activity.getString(R.string.your_favorite), AppHelpers.timeAgo(connection.getUpdatedAt().getTime())));

            // The icon shows which way the favourite went: the added icon when the current user is
            // the sender, the plain one otherwise.
            if (connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
               AppUtils.loadAvatar(connection.getToUser(), holder.avatar);
               holder.title.setText(connection.getToUser().getName());
               holder.favouriteIcon.setImageResource(R.drawable.ic_profile_favorite_added);
            } else {
               AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);
               holder.title.setText(connection.getFromUser().getName());
               holder.favouriteIcon.setImageResource(R.drawable.ic_profile_favorite);
            }
         } else if (connection.getType() != null && connection.getType().equals("HANGOUT")) {
            holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.favouriteIcon.setVisibility(View.GONE);
            holder.countContainer.setVisibility(View.GONE);
            holder.iconBadge.setVisibility(View.GONE);

            if (!connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
               if (connection.getMessage().isSeen()) {
                  holder.messageText.setTypeface(null, Typeface.NORMAL);
                  AdUtils.setTextColorRes(this.activity, R.color.gray, holder.messageText);
               } else {
                  holder.messageText.setTextColor(Color.BLACK);
                  holder.messageText.setTypeface(null, Typeface.BOLD);
               }

               holder.messageText.setText(String.format("%s %s", AppUtils.formatContent(connection.getMessage().getContent()), this.activity.getString(R.string.listed_hangout_invite)));
            } else {
               holder.messageText.setText(String.format(this.activity.getString(R.string.listed_hangout_invites), AppUtils.formatContent(connection.getMessage().getContent())));
               holder.messageText.setTextColor(Color.BLACK);
               holder.messageText.setTypeface(null, Typeface.NORMAL);
            }

            if (connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {
               AppUtils.loadAvatar(connection.getToUser(), holder.avatar);
               holder.title.setText(connection.getToUser().getName());
            } else {
               AppUtils.loadAvatar(connection.getFromUser(), holder.avatar);

               holder.title.setText(connection.getFromUser().getName());
            }
         }

         // Every non-null row gets a click listener, whatever its type.
         holder.root.setOnClickListener(new InteractionClickListener(this, connection));


         // The badge is about the other person. It shows only when their getLastOnline() is set
         // and isOnlineStatusShown() is true for both the current user and them. In every other
         // case it is hidden.
         if(connection.getFromUser().getObjectId().equals(this.currentUser.getObjectId())) {

            if (connection.getToUser().getLastOnline() != null) {
               if(!currentUser.isOnlineStatusShown()) {
                  holder.statusBadge.setVisibility(View.GONE);
               } else {
                  if(!connection.getToUser().isOnlineStatusShown()) {
                     holder.statusBadge.setVisibility(View.GONE);
                  } else {
                     long now = System.currentTimeMillis();
                     // The age is measured from getUpdatedAt(). getLastOnline() only has to be
                     // non-null.
                     long lastOnline = connection.getToUser().getUpdatedAt().getTime();

                     // ONE_DAY and ONE_HOUR are compared with a millisecond difference, so they
                     // must be in milliseconds. A gap past ONE_DAY hides the dot, a gap between
                     // the two shows orange, and a smaller one shows green. For example, with
                     // 3,600,000 and 86,400,000, a gap of 10,800,000 shows orange. A timestamp in
                     // the future gives a negative gap and shows green.
                     if (now - lastOnline > AdConstants.ONE_DAY) {
                        holder.statusBadge.setVisibility(View.GONE);
                     } else if (now - lastOnline > AdConstants.ONE_HOUR) {
                        holder.statusBadge.setVisibility(View.VISIBLE);
                        holder.statusBadge.setImageResource(R.color.orange_500);
                     } else {
                        holder.statusBadge.setVisibility(View.VISIBLE);
                        holder.statusBadge.setImageResource(R.color.green_500);
                     }
                  }
               }
            } else {
               holder.statusBadge.setVisibility(View.GONE);
            }
         } else {
            // Same rule, with the sender as the other person.
            if (connection.getFromUser().getLastOnline() != null) {
               if(!currentUser.isOnlineStatusShown()) {
                  holder.statusBadge.setVisibility(View.GONE);
               } else {
                  if(!connection.getFromUser().isOnlineStatusShown()) {
                     holder.statusBadge.setVisibility(View.GONE);
                  } else {
                     long now = System.currentTimeMillis();
                     long lastOnline = connection.getFromUser().getUpdatedAt().getTime();

                     if (now - lastOnline > AdConstants.ONE_DAY) {
                        holder.statusBadge.setVisibility(View.GONE);
                     } else if (now - lastOnline > AdConstants.ONE_HOUR) {
                        holder.statusBadge.setVisibility(View.VISIBLE);
                        holder.statusBadge.setImageResource(R.color.orange_500);
                     } else {
                        holder.statusBadge.setVisibility(View.VISIBLE);
                        holder.statusBadge.setImageResource(R.color.green_500);
                     }
                  }
               }
            } else {
               holder.statusBadge.setVisibility(View.GONE);
            }
         }
      }
   }

   @Override
   public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
      View view = AdUtils.inflate(parent, R.layout.list_item_conversation, parent, false);
      return new ConversationViewHolder(view);
   }
}
