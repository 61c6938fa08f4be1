/*
 * Parse subclass for HangoutSpot rows, each with a hangout text, an author pointer and an active
 * flag.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("HangoutSpot")
public class HangoutSpot extends ParseObject {
  public static ParseQuery<HangoutSpot> createQuery() {
    return ParseQuery.getQuery(HangoutSpot.class);
  }

  public String getHangout() {
    return getString("hangout");
  }

  public AppUser getAuthor() {
    try {
      // Fetches the spot first if only a pointer is held; a failure prints its trace and returns
      // null instead of an author.
      return (AppUser) fetchIfNeeded().getParseObject("author");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  public void setActive(boolean isActive) {
    put("active", isActive);
  }
}
