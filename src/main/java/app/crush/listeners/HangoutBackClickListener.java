/*
 * Makes the hangout screen's back control act like the system back button by calling the
 * activity's onBackPressed.
 */
package app.crush.listeners;

import android.view.View;

import com.brametix.app.home.encounters.HangoutAttractionActivity;

public final class HangoutBackClickListener implements View.OnClickListener {
    public final HangoutAttractionActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public HangoutBackClickListener(HangoutAttractionActivity hangoutAttractionActivity) {
        this.activity = hangoutAttractionActivity;
    }
}
