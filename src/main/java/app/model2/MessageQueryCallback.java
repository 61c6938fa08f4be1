/*
 * Maps the result of checkMessagesExchanged to MessageCheckListener: a found connection gives
 * true, OBJECT_NOT_FOUND gives false, and any other error is passed to onError.
 */
package app.model2;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class MessageQueryCallback implements GetCallback<Connection> {

  public final Connection.MessageCheckListener listener;

  public MessageQueryCallback(Connection.MessageCheckListener listener) {
    this.listener = listener;
  }

  @Override public void done(Connection connection, ParseException e) {
    if (connection != null) {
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
