/*
 * Click handler that forwards every click on its view to IncomingActivity.handleAction, so the
 * response logic stays in the activity.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.IncomingActivity;

public final class IncomingClickListener implements View.OnClickListener {
    public final IncomingActivity activity;

    @Override
    public final void onClick(View it) {
        activity.handleAction();
    }

    public IncomingClickListener(IncomingActivity activity) {
        super();

        this.activity = activity;
    }
}
