/*
 * Handles a click on a gift item of LiveGiftAdapter2 by passing the captured Gift to
 * onGiftSelected on the owner's activity, which must be a LiveStreamingActivity for the cast to
 * succeed.
 */
package app.chat.list;

import android.view.View;

import app.model2.Gift;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class HostStreamClickListener implements View.OnClickListener {
    public final LiveGiftAdapter2 owner;
    public final Gift stream;

    @Override
    public final void onClick(View it) {
        ((LiveStreamingActivity)owner.activity).onGiftSelected(stream);
    }

    public HostStreamClickListener(LiveGiftAdapter2 owner, Gift stream) {
        this.owner = owner;
        this.stream = stream;
    }
}
