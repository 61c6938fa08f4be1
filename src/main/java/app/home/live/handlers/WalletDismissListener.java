/*
 * Resets the wallet activity's selectedOption to null when its dialog is dismissed, so a later
 * dialog starts with no option chosen.
 */
package app.home.live.handlers;

import android.content.DialogInterface;

import com.brametix.app.home.live.WalletActivity;

public final class WalletDismissListener implements DialogInterface.OnDismissListener {
    public final WalletActivity activity;

    public WalletDismissListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.selectedOption = null;
    }
}
