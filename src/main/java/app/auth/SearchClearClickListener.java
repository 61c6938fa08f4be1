/*
 * Clears the country search field and reloads the full list through AppUtils.loadCountries.
 * Setting the text also fires any TextWatcher attached to the field.
 */
package app.auth;

import app.chat.actions.AppUtils;

import com.brametix.app.auth.CountryActivity;

public final class SearchClearClickListener implements android.view.View.OnClickListener {
    public final CountryActivity activity;

    public SearchClearClickListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        if (activity.searchField.getText() != null) {
            activity.searchField.setText("");
            AppUtils.loadCountries(activity, activity.countryData, activity.adapter);
        }
    }
}
