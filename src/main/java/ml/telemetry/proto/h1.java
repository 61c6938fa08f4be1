/*
 * Declares one method, zza, which takes nothing and returns an int.
 */
package ml.telemetry.proto;

public interface h1 {
    int zza();
}
