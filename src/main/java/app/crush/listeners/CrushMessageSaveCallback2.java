/*
 * Handles the end of a save started from the crush screen. On success it sends the activity's
 * selected gift and the text typed in the message box from the current user to the other user. On
 * failure it shows the generic error message.
 */
package app.crush.listeners;

import android.text.Editable;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.model2.Gift;

import com.brametix.app.R;
import com.brametix.app.home.encounters.CrushActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class CrushMessageSaveCallback2 implements SaveCallback {
    public final CrushActivity activity;

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            AppUser appUser = activity.currentUser;
            AppUser appUser2 = activity.otherUser;
            Gift giftSelected = activity.gift;
            Editable text = activity.messageInput.getText();
            ActivityNavigator.sendGift(activity, appUser, appUser2, giftSelected, text.toString());
        } else {
            AppUtils.showError(activity, activity.getString(R.string.error_ocurred), true);
        }
        // This runs after both branches, so the loading indicator is removed whether the save
        // succeeded or failed.
        AppUtils.hideLoading(activity);
    }

    public CrushMessageSaveCallback2(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }
}
