/*
 * Shared, stateless callback that marks a fetched encounter as seen and queues its save; a failed
 * lookup, including no match, changes nothing.
 */
package app.model2;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class SeenUpdateCallback implements GetCallback<Encounter> {
  public static final SeenUpdateCallback INSTANCE = new SeenUpdateCallback();

  @Override public void done(Encounter encounter, ParseException e) {
    if (e == null) {
      encounter.setSeen(true);
      encounter.saveEventually();
    }
  }
}
