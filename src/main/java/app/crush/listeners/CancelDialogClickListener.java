/*
 * Closes the fragment's cancel dialog when tapped, calling cancel only while the dialog is
 * showing, so a tap with the dialog already closed does nothing.
 */
package app.crush.listeners;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.cancelDialog.isShowing()) {
            chatFragment.cancelDialog.cancel();
        }
    }

    public CancelDialogClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
