/*
 * Opens the shared web-page activity on the privacy policy page when the view is clicked. The page
 * address is passed to WebUrlsActivity under the "WEB_URL_TYPE" key.
 */
package app.settings.about.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.WebUrlsActivity;
import com.brametix.app.home.settings.about.AboutActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View v) {
        AboutActivity aboutActivity = this.activity;
        aboutActivity.getClass();
        AppUtils.openWebActivity(aboutActivity, WebUrlsActivity.class, "WEB_URL_TYPE", "https://datingapp.example/privacy");
    }

    public PrivacyPolicyClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }
}
