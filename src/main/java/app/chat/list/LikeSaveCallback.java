/*
 * Runs after a like Encounter is saved. On success it marks the matched encounter seen, saves it
 * in the background, sends a LIKED_YOU push from the current user to the match's user, and opens
 * that user's profile. On failure it only logs the exception.
 */
package app.chat.list;

import app.model2.AppUser;
import app.model2.Encounter;
import app.chat.actions.ActivityNavigator;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class LikeSaveCallback implements SaveCallback {
	public final LikedYouAdapter adapter;
	public final Encounter match;

	@Override
	public final void done(final ParseException e) {
		if (e == null) {
			match.setSeen(true);
			match.saveInBackground();
			app.utils.AppHelpers.sendPush(AppUser.currentFetched(), match.getUser(), "LIKED_YOU", null);

			ActivityNavigator.openProfile(match.getUser(), adapter.activity);
		} else {
			Log.e("LikeSaveCallback", "Saving like failed", e);
		}
	}

	public LikeSaveCallback(final LikedYouAdapter adapter, final Encounter match) {
		this.adapter = adapter;
		this.match = match;
	}
}
