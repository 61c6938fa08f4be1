/*
 * Click handler on the wallet screen that opens LiveActivity through AppUtils.openActivity,
 * passing the wallet as the starting context.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveActivity;
import com.brametix.app.home.live.WalletActivity;

import app.chat.actions.AppUtils;

public final class OpenLiveClickListener implements View.OnClickListener {
    public final WalletActivity wallet;

    @Override
    public final void onClick(final View view) {
        AppUtils.openActivity(wallet, LiveActivity.class);
    }

    public OpenLiveClickListener(WalletActivity wallet) {
        this.wallet = wallet;
    }
}
