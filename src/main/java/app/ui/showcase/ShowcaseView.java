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

    public ShowcaseView(Activity activity, View target, int textRes, ShowcaseListener listener) {
        super(activity);
        this.target = target;
        TextView text = new TextView(activity);
        text.setPadding(48, 48, 48, 48);
        text.setText(textRes);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setOnDismissListener(dialog -> listener.onShowcaseDismissed(target));
    }
}
