/*
 * Parse subclass registered for the Report class, holding only a default code.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Report")
public class Report extends ParseObject {
  public static final int DEFAULT_CODE = 0;
}
