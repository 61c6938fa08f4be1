/*
 * After an Encounter save, on success marks the given match seen and saves it in the background.
 * On failure it logs the exception.
 */
package app.chat.list;

import android.util.Log;

import app.model2.Encounter;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveMatchCallback implements SaveCallback {
	public final Encounter match;

	@Override
	public final void done(final ParseException e) {
		if (e == null) {
			Log.d("CardStackView", "saveMatch");
			match.setSeen(true);
			match.saveInBackground();
		} else Log.d("CardStackView:saveMatch", e.toString());
	}

	public SaveMatchCallback(final Encounter match) {
		this.match = match;
	}
}
