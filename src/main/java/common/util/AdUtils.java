package common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brametix.app.app.Application;

/**
 * The app's view and resource helpers (one class for the several packages its callers name).
 */
public final class AdUtils {

    /** A string of the app's resources, in the app's current language. */
    public static String getString(int resId) {
        return Application.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(Application.getInstance(), resId);
    }

    /** Inflates an item layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Inflates a dialog's content and sets it as the builder's view. */
    public static View inflateDialogView(Context context, int layout, ViewGroup root, AlertDialog.Builder builder) {
        View view = LayoutInflater.from(context).inflate(layout, root);
        builder.setView(view);
        return view;
    }

    /** Appends the field's text, then the separator. */
    public static void appendFieldText(EditText field, StringBuilder builder, String separator) {
        builder.append(field.getText().toString()).append(separator);
    }

    /** Sets a string resource as the view's text. */
    public static void setTextRes(int resId, android.widget.TextView view) {
        view.setText(resId);
    }

    public static void setTextColorRes(Context context, int colorRes, android.widget.TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** The connections list's empty or error state: title, the explanation resource, an image. */
    public static void showMessage(int briefRes, app.connections.ui.ConnectionsFragment fragment, String title, int image) {
        fragment.showEmptyState(title, getString(briefRes), image);
    }

    /** A prompt bar with the message whose action opens the target screen from the activity. */
    public static void showPrompt(Context context, int messageRes, android.app.Activity activity, boolean indefinite,
                                  final android.app.Activity from, final Class<?> target) {
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), context.getString(messageRes),
                        indefinite ? com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE : com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok, v -> from.startActivity(new android.content.Intent(from, target)))
                .show();
    }
}
