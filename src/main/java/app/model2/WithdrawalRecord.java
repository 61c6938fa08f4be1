/*
 * Parse object for the Withdrawn class, with a zero default state.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Withdrawn")
public class WithdrawalRecord extends ParseObject {
  public static final int DEFAULT_STATE = 0;
}
