/*
 * Opens the about-the-app screen from the about screen when the view is clicked.
 * AppUtils.openActivity starts it with the about activity as the context.
 */
package app.settings.about.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.about.AboutActivity;
import com.brametix.app.home.settings.about.AboutAppActivity;

public final class AboutAppClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View v) {
        AboutActivity aboutActivity = this.activity;
        aboutActivity.getClass();
        AppUtils.openActivity(aboutActivity, AboutAppActivity.class);
    }

    public AboutAppClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }
}
