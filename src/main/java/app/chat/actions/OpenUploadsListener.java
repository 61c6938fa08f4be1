/*
 * Click listener that opens UploadsActivity from the held activity through AppUtils.openActivity,
 * ignoring which view was clicked.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import com.brametix.app.home.uploads.UploadsActivity;

public final class OpenUploadsListener implements View.OnClickListener {

    private final Activity activity;

    public OpenUploadsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openActivity(activity, UploadsActivity.class);
    }
}
