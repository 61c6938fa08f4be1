/*
 * Parse subclass for LiveMessage rows, each tied to a Streaming object under liveStream and to an
 * author whose id is also kept as a string.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("LiveMessage")
public class LiveMessage extends ParseObject {
  public static final int DEFAULT_CODE = 0;

  public Streaming getLiveStream() {
    return (Streaming) getParseObject("liveStream");
  }

  public AppUser getAuthor() {
    return (AppUser) getParseObject("author");
  }

  public String getAuthorId() {
    return getString("authorId");
  }
}
