/*
 * Forwards any click on the view it is attached to straight to the actionListener held by the
 * given AuthBaseActivity, whichever view fired.
 */
package app.auth;

import android.view.View;

public final class FragmentButtonClickListener implements View.OnClickListener {
    public final AuthBaseActivity fragment;

    public FragmentButtonClickListener(AuthBaseActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.actionListener.onActionClicked();
    }
}
