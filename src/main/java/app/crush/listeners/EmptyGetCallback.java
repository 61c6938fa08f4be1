/*
 * Ignores both the fetched user and any error, and one instance is shared by all callers, for
 * fetches whose result needs no handling.
 */
package app.crush.listeners;

import app.model2.AppUser;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class EmptyGetCallback implements GetCallback<AppUser> {
    public static final EmptyGetCallback INSTANCE = new EmptyGetCallback();

    @Override
    public final void done(AppUser appUser, ParseException parseException) {
    }
}
