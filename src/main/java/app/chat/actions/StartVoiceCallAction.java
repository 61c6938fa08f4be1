/*
 * Opens VoiceCallActivity for the given user with the same extras as StartCallAction: the current
 * uid, the other user's object and uid, and a joint channel key.
 */
package app.chat.actions;

import android.app.Activity;
import android.content.Intent;

import app.model2.AppUser;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class StartVoiceCallAction implements Runnable {

    private final Activity activity;
    private final AppUser user;

    public StartVoiceCallAction(Activity activity, AppUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void run() {
        Activity ac = activity;
        AppUser cu = user;
        Intent intent = new Intent(ac, VoiceCallActivity.class);
        intent.putExtra("ecUID", AppUser.currentFetched().getUid());
        intent.putExtra("exSubscriberObj", cu);
        intent.putExtra("exSubscriber", cu.getUid());
        // The order matters: the current objectId comes first, so "a1" and "b2" make "a1b2", and
        // swapping the users gives "b2a1".
        intent.putExtra("ecHANEL", AppUser.currentFetched().getObjectId() + cu.getObjectId());
        intent.putExtra("ecxxMakeOrRece", 2);
        ac.startActivity(intent);
    }
}
