/*
 * Declares an empty final class, passed as the last argument of f1.j.
 */
package ml.telemetry.proto;

public final class q0 {
}
