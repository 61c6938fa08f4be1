/*
 * Maps a like lookup to a boolean on LikeResultListener: a found encounter gives true,
 * OBJECT_NOT_FOUND gives false, and any other error produces no call.
 */
package app.model2;

import app.chat.actions.LikeResultListener;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class LikeQueryCallback implements GetCallback<Encounter> {

  public final Encounter.LikeListener listener;

  public LikeQueryCallback(Encounter.LikeListener listener) {
    this.listener = listener;
  }

  @Override public void done(Encounter encounter, ParseException e) {
    // LikeListener declares no methods, so the listener must also implement LikeResultListener for
    // this cast to succeed.
    if (encounter != null) {
      ((LikeResultListener) listener).onResult(true);
    } else {
      if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
        ((LikeResultListener) listener).onResult(false);
      }
    }
  }
}
