/*
 * Message with a pj details field and two repeated lists of ul and rg elements, plus a bit field.
 * A default instance is built when the class loads and passed to f1.p. l dispatches the runtime's
 * operations and returns a y2 naming ul.class and rg.class for operation 2.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.pj;
import ml.telemetry.proto.rg;
import ml.telemetry.proto.ul;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

public final class ProfileConfig extends f1<ProfileConfig, ProfileConfigBuilder> implements p2 {
    private static final ProfileConfig DEFAULT_INSTANCE;

    private int bitField;

    private pj details;

    /**
     * Starts as the shared list x2.f cast to the ul element type.
     */
    private n1<ul> entries = (n1<ul>) (n1) x2.f;

    // Starts out sharing the same empty list as entries.
    private n1<rg> extraEntries = (n1<rg>) (n1) entries;

    static {
        ProfileConfig instance = new ProfileConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(ProfileConfig.class, instance);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                // Operation 0 always yields 1; no initialization byte is kept.
                return (byte) 1;
            case 1:
            default:
                // Operation 1 and unknown operations return null.
                return null;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ul.class, "", rg.class});
            case 3:
                return new ProfileConfig();
            case 4:
                return new ProfileConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProfileConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
