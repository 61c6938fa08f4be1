/*
 * Opens CallActivity for a call to the given user, passing the current user's uid, the other
 * user's object and uid, and a channel key built from both object ids.
 */
package app.chat.actions;

import android.app.Activity;
import android.content.Intent;

import app.model2.AppUser;

import com.brametix.app.home.calls.CallActivity;

public final class StartCallAction implements Runnable {

    private final Activity activity;
    private final AppUser user;

    public StartCallAction(Activity activity, AppUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void run() {
        Activity ac = activity;
        AppUser cu = user;
        Intent intent = new Intent(ac, CallActivity.class);
        intent.putExtra("ecUID", AppUser.currentFetched().getUid());
        intent.putExtra("exSubscriberObj", cu);
        intent.putExtra("exSubscriber", cu.getUid());
        // The current user's objectId comes first, then the other user's, so ids "a1" and "b2"
        // give "a1b2".
        intent.putExtra("ecHANEL", AppUser.currentFetched().getObjectId() + cu.getObjectId());
        intent.putExtra("ecxxMakeOrRece", 2);
        ac.startActivity(intent);


    }
}
