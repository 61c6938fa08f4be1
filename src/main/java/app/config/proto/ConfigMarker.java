/*
 * An interface with no members that types can implement to share a common type.
 */
package app.config.proto;

public interface ConfigMarker {
}
