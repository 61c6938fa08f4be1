/*
 * Flips the report screen's toggle on each click. The button's checked state and the isToggled
 * flag are changed together, and the decision is based on the flag, so the two must stay in step.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportBlockToggleListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportBlockToggleListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportBlockActivity reportBlockActivity = this.activity;
        if (reportBlockActivity.isToggled) {
            reportBlockActivity.toggleButton.setChecked(false);
            reportBlockActivity.isToggled = false;
            return;
        }
        reportBlockActivity.toggleButton.setChecked(true);
        reportBlockActivity.isToggled = true;
    }
}
