package app.config.proto;

// Holds the verifier of SyncConfig's mode; the enum it stands for is not in this tree.
public final class SyncModeVerifier {
    public static final SyncModeVerifier INSTANCE = new SyncModeVerifier();
}
