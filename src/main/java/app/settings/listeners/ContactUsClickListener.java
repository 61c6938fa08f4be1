/*
 * Opens the shared web-page activity on the contact page from the settings screen when the view is
 * clicked. The page address is passed to WebUrlsActivity under the "WEB_URL_TYPE" key.
 */
package app.settings.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.SettingsActivity;
import com.brametix.app.home.settings.WebUrlsActivity;

public final class ContactUsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AppUtils.openWebActivity(settingsActivity, WebUrlsActivity.class, "WEB_URL_TYPE", "https://datingapp.example/contactus");
    }

    public ContactUsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
