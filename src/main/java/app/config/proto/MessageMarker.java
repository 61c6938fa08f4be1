package app.config.proto;

/**
 * Declares no methods, so implementing it adds only a type to a class.
 */
public interface MessageMarker {
}
