/*
 * Shared save callback that ignores success and passes any ParseException to
 * AppUtils.handleParseError; its single INSTANCE keeps no state.
 */
package app.startup;

import app.chat.actions.AppUtils;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveErrorLogger implements SaveCallback {
    public static final SaveErrorLogger INSTANCE = new SaveErrorLogger();

    @Override
    public final void done(ParseException exception) {
        if (exception != null)
            AppUtils.handleParseError(exception);
    }
}
