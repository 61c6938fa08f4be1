/*
 * Declares an empty final class with no fields or methods.
 */
package ml.telemetry.proto;

public final class ng {
}
