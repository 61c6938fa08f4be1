package app.ui.dialogs;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet the filter and spot sheets open in; behavior is the sheet's own behaviour.
 */
public class FilterDialog extends BottomSheetDialog {

    public final BottomSheetBehavior<FrameLayout> behavior;

    public FilterDialog(Context context) {
        super(context);
        behavior = getBehavior();
    }
}
