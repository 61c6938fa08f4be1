/*
 * Declares a final class that has no fields or methods.
 */
package app.config.proto;

public final class DetailSpec {
}
