/*
 * Marks the encounter as seen and saves it in the background, but only once the earlier Parse save
 * succeeded. On failure it just logs the exception and leaves the seen flag unchanged.
 */
package app.chat.list;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.model2.Encounter;

public final class MatchSaveCallback implements SaveCallback {
    public final Encounter match;

    public MatchSaveCallback(final Encounter match) {
        this.match = match;
    }

    @Override
    public final void done(final ParseException e) {
        if (e == null) {
            Log.d("CardStackView", "saveMatch");
            match.setSeen(true);
            match.saveInBackground();
        } else {
            Log.d("CardStackView:saveMatch", e.toString());
        }
    }
}
