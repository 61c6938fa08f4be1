/*
 * Shared dialog button handler that only cancels the dialog it is attached to.
 */
package app.home.live.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * One stateless instance serves every dialog, so no new object is created per dialog.
     */
    public static final DismissDialogListener instance;

    static {
        instance = new DismissDialogListener();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
