/*
 * Starts a language change: it shows a progress indicator, stores the pair's second value as
 * profile_language on the current user and saves in the background. LanguageSaveCallback then
 * hides the progress indicator and applies the locale, or reports an error.
 */
package app.ui.widgets;

import android.view.View;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.user.data.ValuePair;

public final class LanguageSelectListener implements View.OnClickListener {
    public final ValuePair language;
    public final LanguageAdapter owner;

    public LanguageSelectListener(LanguageAdapter owner, ValuePair language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.owner;
        ValuePair valuePair = this.language;


        AppUtils.showProgress(languageAdapter.activity, false);
        AppUser.currentFetched().put("profile_language", valuePair.second);

        AppUser.currentFetched().saveInBackground(new LanguageSaveCallback(languageAdapter, valuePair));

    }
}
