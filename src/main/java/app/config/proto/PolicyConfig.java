/*
 * Message holding a mode number, an InfoMessage and three nested configs, plus a presence bit
 * field and a memoized initialization byte. The static block creates the shared default instance
 * and passes it to f1.p. l then serves the runtime. Operation 2 returns a y2 over that instance
 * with ModeVerifier in its object array. Operations 3 and 4 create a fresh message or
 * PolicyConfigBuilder, and 5 returns the default.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.nh;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.ql;
import ml.telemetry.proto.ub;
import ml.telemetry.proto.y2;

public final class PolicyConfig extends f1<PolicyConfig, PolicyConfigBuilder> implements p2 {
    private static final PolicyConfig DEFAULT_INSTANCE;

    private int bitField;

    private int mode;

    private InfoMessage info;

    private nh tertiaryConfig;

    private ql secondaryConfig;

    private ub primaryConfig;

    /**
     * Stays 2 until l stores 0 or 1; operation 0 reads it back.
     */
    private byte memoizedIsInitialized = 2;

    static {
        PolicyConfig instance = new PolicyConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(PolicyConfig.class, instance);
    }

    public static PolicyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        int operation = method - 1;
        if (operation != 0) {
            if (operation == 2) {
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ModeVerifier.INSTANCE, "", ""});
            } else if (operation == 3) {
                return new PolicyConfig();
            } else {
                if (operation == 4) {
                    return new PolicyConfigBuilder();
                }
                if (operation == 5) {
                    return DEFAULT_INSTANCE;
                }
                // For example, l(2, null, null) is operation 1, so it stores 0 and returns null.
                this.memoizedIsInitialized = first == null ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }
}
