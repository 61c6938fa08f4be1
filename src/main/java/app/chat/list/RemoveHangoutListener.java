/*
 * On tap, removes a spot from the adapter's list, notifies removal and shifts the following rows,
 * then marks the spot inactive and saves it in the background.
 */
package app.chat.list;

import android.view.View;

import app.model2.HangoutSpot;

public final class RemoveHangoutListener implements View.OnClickListener {
    public final HangoutSpotAdapter adapter;
    public final HangoutSpot hangout;
    public final int position;

    public RemoveHangoutListener(final HangoutSpotAdapter adapter, final HangoutSpot hangout, final int position) {
        this.adapter = adapter;
        this.hangout = hangout;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        this.adapter.spots.remove(this.hangout);
        this.adapter.notifyItemRemoved(this.position);
        // If position 1 is removed from five rows, the size becomes 4 and rows 1 to 3 rebind.
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.spots.size() - this.position);
        this.hangout.setActive(false);
        this.hangout.saveInBackground();
    }
}
