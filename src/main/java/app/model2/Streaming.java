/*
 * Parse subclass for Streaming rows: a live flag, an author pointer and a live view counter under
 * views_live.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Streaming")
public class Streaming extends ParseObject {
  public static ParseQuery<Streaming> createQuery() {
    return ParseQuery.getQuery(Streaming.class);
  }

  public void setStreaming(boolean isStreaming) {
    put("streaming", isStreaming);
  }

  public AppUser getAuthor() {
    try {
      return (AppUser) fetchIfNeeded().getParseObject("author");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  public void incrementViews(int count) {
    // A Parse increment is applied on the server when saved, so counts from several clients add up
    // instead of overwriting each other.
    increment("views_live", count);
  }

  public int getViewsLive() {
    return getInt("views_live");
  }

  /** The stream's author, fetched if only a pointer is loaded. */
  public AppUser getStreamer() {
    AppUser author = getAuthor();
    if (author != null) {
      try {
        // getAuthor fetches only the stream; this call loads the user's own fields, and on failure
        // the unfetched pointer is still returned.
        author.fetchIfNeeded();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return author;
  }
}
