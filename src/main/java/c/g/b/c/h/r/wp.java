/*
 * Builds zza, its lone shared wp, in the static block and passes it to f1.p; r() returns it, while
 * l branches on i - 1.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class wp extends f1<wp, vp> implements p2 {
    private static final wp zza;

    static {
        wp instance = new wp();
        zza = instance;
        f1.p(wp.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // l(1, ...) yields the byte 1, l(6, ...) zza, l(5, ...) a new vp, and l(2, ...) null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zza, "", new Object[0]);
            case 3:
                return new wp();
            case 4:
                return new vp();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static wp r() {
        return zza;
    }
}
