package app.ui.showcase;

import android.view.View;

/** Told when the user dismisses a showcase hint; gets the view the hint pointed at. */
public interface ShowcaseListener {
    void onShowcaseDismissed(View target);
}
