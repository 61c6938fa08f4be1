/*
 * Save callback run once the encounter record is created. On success it opens the crush chat with
 * both users, the selected gift and the typed message. On failure it shows an error and hides the
 * progress indicator.
 */
package app.crush.listeners;

import android.text.Editable;

import com.brametix.app.R;
import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import com.brametix.app.home.encounters.CrushActivity;
import app.model2.AppUser;
import app.model2.Gift;
import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.Objects;

public final class CrushMessageSaveCallback implements SaveCallback {
    public final CrushActivity activity;

    public CrushMessageSaveCallback(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }


    @Override
    public final void done(ParseException parseException) {
        CrushActivity crushActivity = this.activity;
        if (parseException == null) {
            AppUser appUser = crushActivity.currentUser;
            AppUser appUser2 = crushActivity.otherUser;
            Gift gift = crushActivity.gift;
            Editable text = crushActivity.messageInput.getText();
            // The message field must still hold a non-null Editable when the save completes; a
            // null one throws NullPointerException here.
            Objects.requireNonNull(text);
            ActivityNavigator.startCrushChat(crushActivity, appUser, appUser2, gift, text.toString());
        } else {
            AppUtils.showMessage(crushActivity, crushActivity.getString(R.string.error_ocurred), true);
            // Only the failure path hides progress here, while CrushSaveCallback hides it as soon
            // as it has started Encounter.create.
            AppUtils.hideProgress(crushActivity);
        }
    }
}
