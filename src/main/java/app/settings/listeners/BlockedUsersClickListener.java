/*
 * Opens the blocked users screen from the settings screen when the view is clicked.
 * AppUtils.openActivity starts it with the settings activity as the context.
 */
package app.settings.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.BlockedUsersActivity;
import com.brametix.app.home.settings.SettingsActivity;

public final class BlockedUsersClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AppUtils.openActivity(settingsActivity, BlockedUsersActivity.class);
    }

    public BlockedUsersClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
