/*
 * Parse subclass registered for the AutoMessages class, with a default code and an empty listener
 * interface.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("AutoMessages")
public class AutoMessage extends ParseObject {
  public static final int DEFAULT_CODE = 0;

  public interface AutoMessageListener {}
}
