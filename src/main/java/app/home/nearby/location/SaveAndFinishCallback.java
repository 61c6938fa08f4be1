/*
 * Save callback for the automatic location path started by LocationSuccessListener. Progress is
 * hidden either way. Success finishes the activity held by ChatTaskHolder, while a ParseException
 * keeps it open and shows the generic error message.
 */
package app.home.nearby.location;

import com.brametix.app.R;
import com.brametix.app.home.nearby.ManualLocationActivity.ChatTaskHolder;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class SaveAndFinishCallback implements SaveCallback {
    public final ChatTaskHolder activity;

    public SaveAndFinishCallback(ChatTaskHolder activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            AppUtils.hideProgress(activity.activity);

            activity.activity.finish();
        } else {
            AppUtils.hideProgress(activity.activity);
            AppUtils.showMessage(activity.activity, activity.activity.getString(R.string.error_ocurred), true);
        }
    }
}
