/*
 * Mirrors ExtrasMessage for NetworkSpec: a single default instance is created once and registered
 * through f1.p. The override l maps its code, minus one, onto a byte, a y2 with an empty string
 * and no objects, a fresh NetworkSpec, a NetworkSpecBuilder or the default.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class NetworkSpec extends f1<NetworkSpec, NetworkSpecBuilder> implements p2 {
    private static final NetworkSpec DEFAULT_INSTANCE;

    static {
        NetworkSpec instance = new NetworkSpec();
        DEFAULT_INSTANCE = instance;
        f1.p(NetworkSpec.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // Example: a code of 4 gives case 3 and a new NetworkSpec, and any code above 6 falls to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkSpec();
            case 4:
                return new NetworkSpecBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NetworkSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
