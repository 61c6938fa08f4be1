/*
 * Opens CrushActivity for a tapped gift. It takes the fragment and the current user from the
 * LiveGiftAdapter and passes the user under "User" and the gift under "Gift" as extras.
 */
package app.chat.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brametix.app.home.encounters.CrushActivity;

import app.crush.listeners.ChatFragment;
import app.model2.AppUser;
import app.model2.Gift;

public final class OpenCrushClickListener implements View.OnClickListener {

    public final LiveGiftAdapter adapter;

    public final Gift gift;


    public final void onClick(View it) {


        ChatFragment fragment = adapter.animationSource;
        AppUser currentUser = adapter.currentUser;

        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            // hide rather than dismiss keeps the dialog instance, so it can be shown again after
            // returning from the activity.
            fragment.dialog.hide();
        }

        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, CrushActivity.class);
        int mode = CrushActivity.defaultMode;
        intent.putExtra("User", currentUser);
        intent.putExtra("Gift", gift);

        activity.startActivity(intent);
    }

    public OpenCrushClickListener(LiveGiftAdapter adapter, Gift gift) {
        this.adapter = adapter;
        this.gift = gift;
    }


}
