/*
 * Click handler that passes the cancel to the FacebookLink activity's cancelLink; it keeps no
 * state besides that activity.
 */
package app.auth;

import com.brametix.app.auth.FacebookLink;

public final class FacebookLinkCancelListener implements android.view.View.OnClickListener {
    public final FacebookLink activity;

    public FacebookLinkCancelListener(FacebookLink activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.cancelLink();
    }
}
