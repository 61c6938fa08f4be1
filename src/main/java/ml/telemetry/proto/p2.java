/*
 * Declares an empty interface with no methods.
 */
package ml.telemetry.proto;

public interface p2 {
}
