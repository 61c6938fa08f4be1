package app.resources.calls.engine;

/**
 * The chat side of the call screens. The CALL message and its connection are written by the call
 * screens' own callbacks, so nothing is kept here yet.
 */
public class ChatStore {
}
