/*
 * Maps a follow lookup to FollowListener: a row means true, OBJECT_NOT_FOUND means false, and
 * every other error goes to onError.
 */
package app.model2;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class FollowQueryCallback implements GetCallback<Follow> {

  public final Follow.FollowListener listener;

  public FollowQueryCallback(Follow.FollowListener listener) {
    this.listener = listener;
  }

  @Override public void done(Follow follow, ParseException e) {
    if (follow != null) {
      listener.onResult(true);
    } else {
      if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
        listener.onResult(false);
      } else {
        listener.onError(e);
      }
    }
  }
}
