/*
 * Declares one method, zza, which answers true or false for an int.
 */
package ml.telemetry.proto;

public interface i1 {
    boolean zza(int number);
}
