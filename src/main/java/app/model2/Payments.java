/*
 * Parse subclass registered for the Payments class, with no fields or methods of its own.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Payments")
public class Payments extends ParseObject {
}
