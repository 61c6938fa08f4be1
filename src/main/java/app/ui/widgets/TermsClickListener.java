/*
 * Opens the in-app web screen from the plans list's activity and passes the terms address under
 * the WEB_URL_TYPE extra.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.WebUrlsActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final PlansAdapter owner;

    public TermsClickListener(PlansAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = owner.activity;
        // The address is fixed in code, so every plans screen opens the same terms page.
        AppUtils.openActivityWithExtra(activity, WebUrlsActivity.class, "WEB_URL_TYPE", "https://app.example/terms");
    }
}
