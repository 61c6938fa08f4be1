/*
 * A final class with no members beyond its default constructor.
 */
package app.config.proto;

public final class ExtraInfo {
}
