/*
 * Turns a favorite lookup into one FavoriteListener call: a row gives onFound, OBJECT_NOT_FOUND
 * gives onNone and CONNECTION_FAILED gives onError.
 */
package app.model2;

import android.util.Log;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class FavoriteQueryCallback implements GetCallback<Connection> {

  public final Connection.FavoriteListener listener;

  public FavoriteQueryCallback(Connection.FavoriteListener listener) {
    this.listener = listener;
  }

  @Override public void done(Connection connection, ParseException e) {
    if (connection != null) {
      listener.onFound(connection);
    } else {
      Log.d("myapp", "favorite is null");
      // An error with any other code is only logged above and reaches no listener method.
      if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
        listener.onNone();
      } else if (e.getCode() == ParseException.CONNECTION_FAILED) {
        listener.onError(e);
      }
    }
  }
}
