/*
 * A final class with no fields or methods of its own.
 */
package app.config.proto;

public final class HangoutHelper {
}
