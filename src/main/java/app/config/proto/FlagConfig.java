/*
 * Message with one boolean and a presence bit field. A static default instance is passed to f1.p
 * when the class loads. An l dispatcher answers the runtime's numbered operations with the default
 * instance, a fresh message, a FlagConfigBuilder or a y2.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class FlagConfig extends f1<FlagConfig, FlagConfigBuilder> implements p2 {
    private static final FlagConfig DEFAULT_INSTANCE;

    private int bitField;

    private boolean enabled;

    static {
        FlagConfig instance = new FlagConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(FlagConfig.class, instance);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                // Always reports 1 for operation 0, since this message keeps no memoized
                // initialization byte.
                return (byte) 1;
            case 1:
            // Operation 1 and any unknown operation return null without storing anything.
            default:
                return null;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FlagConfig();
            case 4:
                return new FlagConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static FlagConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
