/*
 * Click listener that forwards any click to LiveActivity.onBackPressed, so the bound view behaves
 * like the system back action; the clicked view is ignored.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveActivity;

public final class BackPressClickListener
        implements View.OnClickListener {
    public final LiveActivity liveActivity;

    @Override
    public final void onClick(View view) {
        this.liveActivity.onBackPressed();
    }

    public BackPressClickListener(LiveActivity liveActivity2) {
        this.liveActivity = liveActivity2;
    }
}
