/*
 * Dismisses the fragment's dialog when tapped. It checks for null first, so a tap before the
 * dialog exists, or after it has closed, does nothing.
 */
package app.crush.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        Dialog dialog = chatFragment.dialog;
        if (dialog != null && dialog.isShowing()) {
            chatFragment.dialog.dismiss();
        }
    }

    public DismissDialogClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
