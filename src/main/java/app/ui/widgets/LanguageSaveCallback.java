/*
 * Completion callback for saving the chosen profile language. On success it hides the progress
 * indicator, makes the pair's second value the default locale and applies it to the activity's
 * resources. It then asks for a restart through a dialog that cannot be cancelled. On failure it
 * hides the progress indicator and shows an error message.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

import app.chat.actions.AppUtils;
import app.user.data.ValuePair;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.Locale;

public final class LanguageSaveCallback implements SaveCallback {
    public final ValuePair language;
    public final LanguageAdapter owner;

    public LanguageSaveCallback(LanguageAdapter owner, ValuePair language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public final void done(ParseException e2) {
        LanguageAdapter languageAdapter = this.owner;
        ValuePair valuePair = this.language;


        if (e2 == null) {
            AppUtils.hideProgress();
            // The second value is used as a language code; for example, a pair holding "fr" makes
            // French the default locale for this process.
            Locale locale = new Locale(valuePair.second);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Applies the new locale to the activity's resources; views that are already inflated
            // keep their old strings until they are recreated.
            languageAdapter.activity.getResources().updateConfiguration(config, languageAdapter.activity.getResources().getDisplayMetrics());

            AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(languageAdapter.activity);
            mDialogBuilder.setMessage(R.string.you_need_to_restart_the_application);

            RestartAppListener restartListener = new RestartAppListener(languageAdapter);
            mDialogBuilder.setPositiveButton(R.string.ok, restartListener);
            // Because the dialog cannot be cancelled, its OK button, which opens the splash
            // screen, is the only way out.
            mDialogBuilder.setCancelable(false);
            mDialogBuilder.show();

        } else {
            AppUtils.hideProgress();
            Activity activity = languageAdapter.activity;
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }

    }
}
