/*
 * Makes a span of signup text clickable, so that tapping it opens WebUrlsActivity for the terms
 * page with the page address passed under the WEB_URL_TYPE extra.
 */
package app.auth;

import android.text.style.ClickableSpan;
import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.settings.WebUrlsActivity;

public class TermsClickableSpan extends ClickableSpan {

    public final SignupFragment fragment;

    public TermsClickableSpan(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The host activity is read from the fragment at click time, so the fragment must still be
        // attached.
        AppUtils.openActivityWithExtra(fragment.getActivity(), WebUrlsActivity.class, "WEB_URL_TYPE", "https://exampleapp.example/terms");
    }
}
