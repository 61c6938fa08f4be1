/*
 * Dialog button handler that opens the splash screen from the language adapter's activity, so the
 * app passes through its start screen again after the locale change.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import app.chat.actions.AppUtils;

import com.brametix.app.app.SplashScreen;

public final class RestartAppListener implements DialogInterface.OnClickListener {
    public final LanguageAdapter owner;

    public RestartAppListener(LanguageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LanguageAdapter languageAdapter = this.owner;
        AppUtils.openActivity(languageAdapter.activity, SplashScreen.class);

    }
}
