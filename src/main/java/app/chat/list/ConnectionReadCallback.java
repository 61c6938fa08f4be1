package app.chat.list;

/**
 * The connection row of a gift the user has seen: marked read and its counter cleared by the
 * shared ProfileUpdateCallback.
 */
public final class ConnectionReadCallback {
    public static final ProfileUpdateCallback INSTANCE = ProfileUpdateCallback.instance;
}
