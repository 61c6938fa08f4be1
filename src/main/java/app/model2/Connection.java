/*
 * Parse subclass for the Connections class, which links a fromUser to a toUser with a type such as
 * FAVORITE or MESSAGE. Its static helpers build queries from the signed-in user's side and pass
 * the first match to a callback class. That class turns the Parse result into calls on the nested
 * listener interfaces. The user setters store both the pointer and its object id, so queries can
 * filter on either.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

@ParseClassName("Connections")
public class Connection extends ParseObject {

  /**
   * New ParseQuery over Connection objects.
   */
  public static ParseQuery<Connection> createQuery() {
    return new ParseQuery<>(Connection.class);
  }

  public interface FavoriteListener {
    void onError(ParseException exception);
    void onNone();
    void onFound(Connection connection);
  }

  /**
   * Looks only in one direction, from the signed-in user to user; FavoriteQueryCallback turns the
   * result into onFound, onNone or onError.
   */
  public static void queryFavorite(AppUser user, FavoriteListener listener) {
    ParseQuery<Connection> query = createQuery();
    query.whereEqualTo("fromUser", (AppUser) ParseUser.getCurrentUser());
    query.whereEqualTo("toUser", user);
    query.whereEqualTo("type", "FAVORITE");
    query.getFirstInBackground(new FavoriteQueryCallback(listener));
  }

  public interface MessageCheckListener {
    void onResult(boolean isMessaged);
    void onError(ParseException exception);
  }

  /**
   * Reports true if a MESSAGE connection exists in either direction between the signed-in user and
   * user. The two one-way queries are OR-ed, and MessageQueryCallback maps a found row to true and
   * OBJECT_NOT_FOUND to false.
   */
  public static void checkMessagesExchanged(AppUser user, MessageCheckListener listener) {
    AppUser currentUser = (AppUser) ParseUser.getCurrentUser();

    ParseQuery<Connection> query1 = createQuery();
    query1.whereEqualTo("fromUser", currentUser);
    query1.whereEqualTo("toUser", user);
    query1.whereEqualTo("type", "MESSAGE");

    ParseQuery<Connection> query2 = createQuery();
    query2.whereEqualTo("fromUser", user);
    query2.whereEqualTo("toUser", currentUser);
    query2.whereEqualTo("type", "MESSAGE");

    List<ParseQuery<Connection>> queries = new ArrayList<>();
    queries.add(query2);
    queries.add(query1);

    ParseQuery<Connection> mainQuery = ParseQuery.or(queries);
    mainQuery.whereEqualTo("type", "MESSAGE");
    mainQuery.getFirstInBackground(new MessageQueryCallback(listener));
  }

  public Call getCall() {
    return (Call) getParseObject("call");
  }

  public String getMessageType() {
    return getString("messageType");
  }

  public String getType() {
    return getString("type");
  }

  public Message getMessage() {
    return (Message) getParseObject("message");
  }

  public AppUser getFromUser() {
    return (AppUser) getParseObject("fromUser");
  }

  public AppUser getToUser() {
    return (AppUser) getParseObject("toUser");
  }

  public boolean isRead() {
    return getBoolean("read");
  }

  public void resetCount() {
    put("count", 0);
  }

  /**
   * Attaching a message also clears both hidden flags, so a connection hidden by either side shows
   * again.
   */
  public void setMessage(Message message) {
    put("message", message);
    put("hiddenBySender", false);
    put("hiddenByReceiver", false);
  }

  public void setRead(boolean read) {
    put("read", read);
  }

  public void setFromUser(AppUser user) {
    put("fromUser", user);
    // user must be non-null, because its object id is read here.
    put("fromUserId", user.getObjectId());
  }

  public void setToUser(AppUser user) {
    put("toUser", user);
    put("toUserId", user.getObjectId());
  }

  /**
   * Returns the same query as createQuery.
   */
  public static ParseQuery<Connection> getQuery() {
    return createQuery();
  }
}
