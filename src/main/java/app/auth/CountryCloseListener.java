/*
 * Click handler that finishes the held CountryActivity, closing the country screen; it keeps no
 * other state.
 */
package app.auth;

import com.brametix.app.auth.CountryActivity;

public final class CountryCloseListener implements android.view.View.OnClickListener {
    public final CountryActivity activity;

    public CountryCloseListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.finish();
    }
}
