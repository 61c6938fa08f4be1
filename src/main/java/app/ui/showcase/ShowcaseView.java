package app.ui.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * A hint shown once over a view of the screen: a dialog with the hint's text; a tap dismisses it
 * and tells the listener.
 */
public final class ShowcaseView extends Dialog {

    public final View target;
    private final ShowcaseListener listener;

    public ShowcaseView(Activity activity, View target, int textRes, ShowcaseListener listener) {
        super(activity);
        this.target = target;
        this.listener = listener;
        TextView text = new TextView(activity);
        text.setPadding(48, 48, 48, 48);
        text.setText(textRes);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
    }

    /** The listener is told at once (not by Dialog's posted dismiss message), so the hint counts as seen when it closes. */
    @Override
    public void dismiss() {
        boolean showing = isShowing();
        super.dismiss();
        if (showing)
            listener.onShowcaseDismissed(target);
    }
}
