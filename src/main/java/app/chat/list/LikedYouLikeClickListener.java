/*
 * Handles a like tap on a LikedYouAdapter row, using the same three cases as the dislike listener.
 * Premium users go straight to the liked panel and a like Encounter. Users with ads credit pay one
 * credit first, and users with none get the ads dialog. On the premium path, LikeSaveCallback
 * opens the liked user's profile once the save succeeds.
 */
package app.chat.list;

import android.view.View;

import app.model2.AppUser;
import app.model2.Encounter;
import app.chat.actions.AppUtils;

import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouLikeClickListener implements View.OnClickListener {
	public final LikedYouAdapter                   adapter;
	public final LikedYouAdapter.LikedYouViewHolder holder;
	public final Encounter match;

	@Override
	public final void onClick(final View view) {
		if (adapter.user.isPremium()) {
			holder.likedPanel.setVisibility(View.VISIBLE);
			holder.panel.setVisibility(View.GONE);
			Encounter.create(AppUser.currentFetched(), match.getUser(), true, true, new LikeSaveCallback(adapter, match));
		} else if (adapter.user.getAdsCredit() >= 1) {
			adapter.user.subtractAdsCredit(1);
			adapter.user.saveInBackground();

			holder.likedPanel.setVisibility(View.VISIBLE);
			holder.panel.setVisibility(View.GONE);
			Encounter.create(AppUser.currentFetched(), match.getUser(), true, true, new LikeSaveCallback2(adapter, match));
			// After spending, a balance under 1 hides this row's photo and name and rebinds every
			// row. For example, 1 credit becomes 0.
			if (adapter.user.getAdsCredit() < 1) {
				AppUtils.loadPlaceholder(match.getUser(), holder.profilePhoto);
				holder.nameAndAge.setText("");
				adapter.notifyDataSetChanged();
			}
		} else ((LikedYouActivity) adapter.activity).showAdsDialog(adapter.activity);
	}

	public LikedYouLikeClickListener(final LikedYouAdapter adapter, final LikedYouAdapter.LikedYouViewHolder holder, final Encounter match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}
}
