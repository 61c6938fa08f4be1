/*
 * Parse subclass for Gift rows, each with a credit price stored under the capitalized key Credits
 * and an attached file.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Gift")
public class Gift extends ParseObject {
  public static ParseQuery<Gift> createQuery() {
    return ParseQuery.getQuery(Gift.class);
  }

  public int getCredits() {
    return getInt("Credits");
  }

  public ParseFile getFile() {
    try {
      // Loads the row first when only a pointer is held, on the calling thread; a failure prints
      // its trace and yields null.
      return fetchIfNeeded().getParseFile("file");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }
}
