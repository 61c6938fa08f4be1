/*
 * Makes the mutual-attraction screen's back control act like the system back button by calling the
 * activity's onBackPressed.
 */
package app.crush.listeners;

import android.view.View;

import com.brametix.app.home.encounters.MutualAttractionActivity;

public final class MutualAttractionBackClickListener implements View.OnClickListener {
    public final MutualAttractionActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public MutualAttractionBackClickListener(MutualAttractionActivity mutualAttractionActivity) {
        this.activity = mutualAttractionActivity;
    }
}
