/*
 * Opens the about screen from the settings screen when the view is clicked. AppUtils.openActivity
 * starts it with the settings activity as the context.
 */
package app.settings.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.SettingsActivity;
import com.brametix.app.home.settings.about.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AppUtils.openActivity(settingsActivity, AboutActivity.class);
    }

    public AboutClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
