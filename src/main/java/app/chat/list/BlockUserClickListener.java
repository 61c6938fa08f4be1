/*
 * Click handler for a blocked-users row that opens a chat with that row's user.
 */
package app.chat.list;

import android.view.View;

import app.model2.AppUser;
import app.chat.actions.ActivityNavigator;

import com.brametix.app.home.settings.BlockedUsersActivity;

public final class BlockUserClickListener implements View.OnClickListener {
	public final BlockedUsersAdapter adapter;
	public final AppUser user;

	@Override
	public final void onClick(final View view) {
		// The adapter's activity must be a BlockedUsersActivity, or this cast throws
		// ClassCastException.
		ActivityNavigator.openChat(adapter.activity, user, false, ((BlockedUsersActivity) adapter.activity).getDialogParent());
	}

	public BlockUserClickListener(final BlockedUsersAdapter adapter, final AppUser user) {
		this.adapter = adapter;
		this.user = user;
	}
}
