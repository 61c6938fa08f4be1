/*
 * Lists encounters from people who liked the viewer, with like and dislike buttons on each row.
 * The user field decides whether a row reveals the other person's photo, name and age. Premium
 * users and users with at least one ads credit see them; others get a placeholder and an empty
 * name. The like and dislike listeners share this adapter, the row's holder and the encounter.
 * They spend credit and call notifyDataSetChanged so rows rebind hidden once credit runs out.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUser;
import app.model2.Encounter;
import app.chat.actions.AppUtils;

import com.brametix.app.R;

import java.util.List;

public class LikedYouAdapter extends RecyclerView.Adapter {

	public List<Encounter> matches;
	public Activity activity;
	/**
	 * The account whose premium flag and ads credit decide what each row reveals. The click
	 * listeners subtract credit from this same object.
	 */
	public AppUser user;

	public LikedYouAdapter(Activity activity, List<Encounter> matches, AppUser user) {
		this.matches = matches;
		this.activity = activity;
		this.user = user;

	}

	@Override
	public int getItemCount() {
		return this.matches.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
		LikedYouViewHolder holder = (LikedYouViewHolder) viewholder;

		final Encounter match = matches.get(i);
		// The panels are reset on every bind, because a recycled holder may still show a liked or
		// disliked panel that a tap set on an earlier row.
		holder.likedPanel.setVisibility(View.GONE);
		holder.dislikedPanel.setVisibility(View.GONE);
		holder.panel.setVisibility(View.VISIBLE);
		if(user.isPremium())
		{
			AppUtils.loadProfilePhoto(match.getUser(), holder.profilePhoto);
			// Without a birthday only the first name shows. With one, the text is "name, age", for
			// example "Ann, 29".
			if(match.getUser().getBirthday() != null)
				holder.nameAndAge.setText(String.format("%s, %s", match.getUser().getFirstName(), AppUtils.getAge(match.getUser().getBirthday())));
			else
				holder.nameAndAge.setText(match.getUser().getFirstName());
		}
		else
		{
			// Credit is checked at bind time. A row bound while credit remained stays revealed
			// until the next rebind, which the listeners trigger when credit falls below 1.
			if(user.getAdsCredit()>=1)
			{
				AppUtils.loadProfilePhoto(match.getUser(), holder.profilePhoto);
				if(match.getUser().getBirthday() != null)
					holder.nameAndAge.setText(String.format("%s, %s", match.getUser().getFirstName(), AppUtils.getAge(match.getUser().getBirthday())));
				else
					holder.nameAndAge.setText(match.getUser().getFirstName());
			} else {
				AppUtils.loadPlaceholder(match.getUser(), holder.profilePhoto);
				holder.nameAndAge.setText("");
			}

		}

		// New listeners are made on each bind so they carry this row's holder and encounter.
		holder.dislikeButton.setOnClickListener(new LikedYouDislikeClickListener(this, holder, match));
		holder.likeButton.setOnClickListener(new LikedYouLikeClickListener(this, holder, match));

	}

	public static class LikedYouViewHolder extends RecyclerView.ViewHolder {

		public ImageView profilePhoto;
		public TextView nameAndAge;
		public ImageView dislikeButton;
		public ImageView likeButton;
		public RelativeLayout panel, likedPanel, dislikedPanel;

		public LikedYouViewHolder(View v) {
			super(v);

			profilePhoto = v.findViewById(R.id.profilePhoto);
			nameAndAge = v.findViewById(R.id.nameAndAge);
			dislikeButton = v.findViewById(R.id.dislikeBtn);
			likeButton = v.findViewById(R.id.likeBtn);
			likedPanel = v.findViewById(R.id.liked);
			dislikedPanel = v.findViewById(R.id.disliked);
			panel = v.findViewById(R.id.panel);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;

		//inflate/connect xml file
		v = common.util.AdUtils.inflate(parent, R.layout.item_liked_you, parent, false);

		return new LikedYouViewHolder(v);
	}
}
