/*
 * Shows live-stream messages in a RecyclerView and picks one of three row layouts from each
 * message's "messageType" string. getItemViewType maps the type to a view-type constant, and
 * onCreateViewHolder inflates the layout for that constant. onBindViewHolder then fills the shared
 * holder from the same message, switching on the type again. Each bound avatar gets a
 * LiveMessageClickListener, which reads this adapter's public activity field.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.model2.Gift;
import app.model2.LiveMessage;
import app.chat.actions.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.List;

public class ActivityFeedAdapter extends RecyclerView.Adapter {

	/**
	 * Read by index on every bind. The constructor stores the caller's list reference, so changes
	 * to it show only after a notify call.
	 */
	public List<LiveMessage> notifications;
	/**
	 * Used here for string resources and read by LiveMessageClickListener for navigation.
	 */
	public Activity activity;

	/**
	 * View-type codes. getItemViewType returns one of them and onCreateViewHolder switches on it,
	 * so the two must stay in step.
	 */
	private static final int SOCIAL_MESSAGE = 0;
	private static final int SOCIAL_ACTION = 1;
	private static final int SOCIAL_INFO = 2;


	public ActivityFeedAdapter(Activity activity, List<LiveMessage> notifications) {
		this.notifications = notifications;
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return this.notifications.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A null messageType throws NullPointerException, because a switch on a String needs a
		// non-null value.
		String messageType = notifications.get(position).getString("messageType");
		switch (messageType) {
			case "FOLLOW":
				return SOCIAL_ACTION;
			case "COMMENT":
				return SOCIAL_MESSAGE;
			// Every type other than FOLLOW and COMMENT, GIFT included, gets the gift-message
			// layout.
			default:
				return SOCIAL_INFO;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
		ActivityFeedViewHolder holder = (ActivityFeedViewHolder) viewholder;

		final LiveMessage notification = notifications.get(i);
		// The avatar is loaded for every type, before the type-specific fill.
		AppUtils.loadAvatar(notification.getAuthor(), holder.avatar);

		switch (notification.getString("messageType")) {
			case "FOLLOW":
				// If the current user wrote the message, the text names only the streamer.
				// Otherwise it names the author and then the streamer. For example, Ann following
				// Bo, seen by a third user, fills live_user_followed_user with "Ann" and "Bo".
				if (notification.getAuthorId().equals(AppUser.currentFetched().getObjectId()))
					holder.systemMessage.setText(String.format(activity.getString(R.string.live_you_followed_user), notification.getLiveStream().getStreamer().getFirstName()));
				else
					holder.systemMessage.setText(String.format(activity.getString(R.string.live_user_followed_user), notification.getAuthor().getFirstName(), notification.getLiveStream().getStreamer().getFirstName()));
				break;
			case "COMMENT":
				holder.displayName.setText(notification.getAuthor().getFirstName());
				holder.displayMessage.setText(notification.getString("message"));
				break;
			case "GIFT":
				// The animation is set only when the gift has a file. The cast assumes the
				// giftLive pointer holds a Gift.
				if (((Gift) notification.getParseObject("giftLive")).getFile() != null) {
					holder.giftAnimation.setAnimationFromUrl(((Gift) notification.getParseObject("giftLive")).getFile().getUrl());
					// Plays at 80% of normal speed.
					holder.giftAnimation.setSpeed(0.8f);
				}
				if (notification.getAuthorId().equals(AppUser.currentFetched().getObjectId()))
					holder.systemMessage.setText(String.format(activity.getString(R.string.live_you_sent_gift_user), notification.getLiveStream().getStreamer().getFirstName()));
				else
					holder.systemMessage.setText(String.format(activity.getString(R.string.live_user_sent_gift_user), notification.getAuthor().getFirstName(), notification.getLiveStream().getStreamer().getFirstName()));
				break;
		}

		// Set on every bind, so a recycled holder's avatar acts on the message it now shows rather
		// than an earlier one.
		holder.avatar.setOnClickListener(new LiveMessageClickListener(this, notification));
	}

	/**
	 * One holder class serves all three layouts. findViewById returns null for ids missing from
	 * the inflated layout, so each branch of onBindViewHolder touches only the views it needs.
	 */
	public class ActivityFeedViewHolder extends RecyclerView.ViewHolder {

		public CircleImageView avatar;
		public TextView displayName, displayMessage, systemMessage;
		public LottieAnimationView giftAnimation;

		public ActivityFeedViewHolder(View v) {
			super(v);

			avatar = v.findViewById(R.id.userImageView);
			displayName = v.findViewById(R.id.displayName);
			displayMessage = v.findViewById(R.id.displayMessage);
			systemMessage = v.findViewById(R.id.systemMessage);
			giftAnimation = v.findViewById(R.id.giftImageView);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		// Would stay null only for a view type outside the three constants, and getItemViewType
		// returns none.
		ActivityFeedViewHolder holder = null;

		switch (viewType) {
			case SOCIAL_MESSAGE:
				//inflate/connect xml file
				v = common.util.AdUtils.inflate(parent, R.layout.item_stream_message_regular, parent, false);

				holder = new ActivityFeedViewHolder(v);
				break;
			case SOCIAL_ACTION:
				//inflate/connect xml file
				v = common.util.AdUtils.inflate(parent, R.layout.item_stream_system_message_with_avatar, parent, false);

				holder = new ActivityFeedViewHolder(v);
				break;
			case SOCIAL_INFO:
				//inflate/connect xml file
				v = common.util.AdUtils.inflate(parent, R.layout.item_stream_gift_message, parent, false);

				holder = new ActivityFeedViewHolder(v);
				break;
		}

		return holder;
	}

}
