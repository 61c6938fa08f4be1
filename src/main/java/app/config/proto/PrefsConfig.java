/*
 * Message with a list of ia items and an option value tagged by optionCase, plus a bit field and a
 * memoized initialization byte. Its static default instance is passed to f1.p. l handles the
 * runtime operations, returning a y2 that lists ia.class for operation 2, and a new message,
 * PrefsConfigBuilder or the default for 3, 4 and 5.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.ia;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

public final class PrefsConfig extends f1<PrefsConfig, PrefsConfigBuilder> implements p2 {
    private static final PrefsConfig DEFAULT_INSTANCE;

    private int bitField;

    /**
     * Starts at 0 in every new message, with option left null.
     */
    private int optionCase = 0;

    private Object option;

    private byte memoizedIsInitialized = 2;

    /**
     * Begins as the shared list x2.f cast to the ia element type.
     */
    private n1<ia> items = (n1<ia>) (n1) x2.f;

    static {
        PrefsConfig instance = new PrefsConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(PrefsConfig.class, instance);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        int operation = method - 1;
        if (operation != 0) {
            if (operation == 2) {
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ia.class});
            } else if (operation == 3) {
                return new PrefsConfig();
            } else {
                if (operation == 4) {
                    return new PrefsConfigBuilder();
                }
                if (operation == 5) {
                    return DEFAULT_INSTANCE;
                }
                // Operation 1 or any unlisted value stores 0 for a null first argument and 1
                // otherwise, then returns null.
                this.memoizedIsInitialized = first == null ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }

    public static PrefsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
