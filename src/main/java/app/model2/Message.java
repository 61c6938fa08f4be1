/*
 * Parse subclass for Message rows: chat text, type, an optional file, sender and receiver, read
 * state, and links to a Call and a Connection. The text and read-flag getters fetch the row when
 * only a pointer is held, so they may block on the network; the other getters read data already
 * loaded. getText and getContent return getMessage, and isSeen returns isRead.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Message")
public class Message extends ParseObject {
  public static final int DEFAULT_CODE = 0;

  public Call getCall() {
    return (Call) getParseObject("call");
  }

  public String getMessage() {
    try {
      // On a failed fetch the trace is printed and an empty string is returned instead.
      return fetchIfNeeded().getString("message");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

  /** The message's text, as the call screens copy it to the connection. */
  public String getText() {
    return getMessage();
  }

  public String getMessageType() {
    // An unset type reads as an empty string rather than null.
    if (getString("messageType") != null) {
      return getString("messageType");
    } else {
      return "";
    }
  }

  public String pendingText;

  public ParseFile getMessageFile() {
    return getParseFile("messageFile");
  }

  public Connection getConnection() {
    // The pointer is stored under the key Connections.
    return (Connection) getParseObject("Connections");
  }

  public boolean isRead() {
    try {
      return fetchIfNeeded().getBoolean("read");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // A failed fetch counts as unread.
    return false;
  }

  public AppUser getToUser() {
    return (AppUser) getParseObject("toUser");
  }

  public AppUser getFromUser() {
    return (AppUser) getParseObject("fromUser");
  }

  public String getFromUserId() {
    return getString("fromUserId");
  }

  public boolean isFileUploaded() {
    return getBoolean("fileUploaded");
  }

  public boolean isMessageFile() {
    return getBoolean("isMessageFile");
  }

  public void setMessageFile(boolean isMessageFile) {
    put("isMessageFile", isMessageFile);
  }

  public void setRead(boolean read) {
    put("read", read);
  }

  public boolean isSeen() {
    return isRead();
  }

  public String getContent() {
    return getMessage();
  }

  public void setDeleted(boolean deleted) {
    put("deleted", deleted);
  }

  public void setFileUploaded(boolean fileUploaded) {
    put("fileUploaded", fileUploaded);
  }
}
