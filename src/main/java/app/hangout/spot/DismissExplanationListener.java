/*
 * Click handler that stores false under IS_HANGOUT_SPOT and swaps the nearby explanation panel for
 * the hangout explanation panel, changing both of the fragment's explanation views in one step.
 */
package app.hangout.spot;

import android.view.View;

public final class DismissExplanationListener implements View.OnClickListener {
    public final HangoutSpotFragment fragment;

    public DismissExplanationListener(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.preferences.putBoolean("IS_HANGOUT_SPOT", false);
        fragment.nearbyExplanationLayout.setVisibility(View.GONE);
        fragment.hangoutExplanationLayout.setVisibility(View.VISIBLE);
    }
}
