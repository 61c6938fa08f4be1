package app.home.nearby.location;

import android.view.View;

/**
 * Click handler that closes the fragment's listAdapter dialog, cancelling only while isShowing
 * reports it on screen so a hidden dialog is left alone.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final NearbyFragment fragment;

    public DismissDialogListener(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.listAdapter.isShowing()) {
            fragment.listAdapter.cancel();
        }
    }
}
