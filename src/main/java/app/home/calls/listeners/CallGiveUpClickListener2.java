/*
 * On click, finishes the call locally with status GIVE_UP and then tells the call manager to end
 * it, passing null.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CallGiveUpClickListener2 implements View.OnClickListener {
    public final CallActivity activity;

    public CallGiveUpClickListener2(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishCall("GIVE_UP");
        activity.getCallManager().endCall(null);
    }
}
