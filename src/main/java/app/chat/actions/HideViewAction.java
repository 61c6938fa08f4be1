/*
 * Runnable that sets one view to GONE, so the hide can be handed to runOnUiThread.
 */
package app.chat.actions;

import android.view.View;

public final class HideViewAction implements Runnable {

    private final View view;

    public HideViewAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View v = view;
        v.setVisibility(View.GONE);
    }
}
