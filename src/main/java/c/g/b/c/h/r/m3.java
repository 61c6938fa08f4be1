/*
 * Builds its single static instance zza in the static block and passes it to f1.p; r() hands that
 * instance out, and l chooses what to return from i - 1.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class m3 extends f1<m3, w> implements p2 {
    private static final m3 zza;

    static {
        m3 instance = new m3();
        zza = instance;
        f1.p(m3.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // l(1, ...) returns the byte 1, l(5, ...) a new w, l(6, ...) zza itself, and l(2, ...)
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zza, "", new Object[0]);
            case 3:
                return new m3();
            case 4:
                return new w();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static m3 r() {
        return zza;
    }
}
