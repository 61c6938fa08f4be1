/*
 * Save callback for the current user after credits are deducted. On success it creates an
 * Encounter from the current user to the other user, passing the flags true and false, with
 * CrushMessageSaveCallback as its own callback.
 */
package app.crush.listeners;

import com.brametix.app.R;
import app.chat.actions.AppUtils;
import com.brametix.app.home.encounters.CrushActivity;
import app.model2.Encounter;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class CrushSaveCallback implements SaveCallback {
    public final CrushActivity activity;

    public CrushSaveCallback(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }


    @Override
    public final void done(ParseException parseException) {
        CrushActivity crushActivity = this.activity;
        if (parseException == null) {
            Encounter.create(crushActivity.currentUser, crushActivity.otherUser, true, false, new CrushMessageSaveCallback(crushActivity));
        } else {
            AppUtils.showMessage(crushActivity, crushActivity.getString(R.string.error_ocurred), true);
        }
        // This runs on both paths, so progress is hidden right after Encounter.create is called,
        // whatever its later outcome.
        AppUtils.hideProgress(crushActivity);
    }
}
