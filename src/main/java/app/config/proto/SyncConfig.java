/*
 * Message with a mode number and an amount, whose builder type is ProfileFragment and whose y2
 * array lists SyncModeVerifier. New messages start with mode 1 and amount 5. l returns 1 for
 * operation 0, the y2 for 2, a new message or ProfileFragment for 3 and 4, and the default for 5.
 * Any other operation returns null.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class SyncConfig extends f1<SyncConfig, ProfileFragment> implements p2 {
    private static final SyncConfig DEFAULT_INSTANCE;

    private int bitField;

    /**
     * Non-zero defaults, so the shared default instance also carries mode 1 and amount 5.
     */
    private int mode = 1;

    private int amount = 5;

    static {
        SyncConfig instance = new SyncConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(SyncConfig.class, instance);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", SyncModeVerifier.INSTANCE, ""});
            case 3:
                return new SyncConfig();
            case 4:
                return new ProfileFragment();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SyncConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
