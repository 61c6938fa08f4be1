/*
 * Ends login through WelcomeActivity.finishLogin once a save completes, whether or not it failed,
 * since the exception is ignored.
 */
package app.auth;

import com.brametix.app.auth.WelcomeActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveFinishCallback implements SaveCallback {
    public final WelcomeActivity activity;

    public SaveFinishCallback(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(final ParseException e) {
        this.activity.finishLogin();
    }
}
