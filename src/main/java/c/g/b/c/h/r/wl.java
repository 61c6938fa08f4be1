/*
 * The static block makes zza, the one shared wl, and passes it to f1.p; r() returns it, and l maps
 * i - 1 to a result.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class wl extends f1<wl, vl> implements p2 {
    private static final wl zza;

    static {
        wl instance = new wl();
        zza = instance;
        f1.p(wl.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // l(3, ...) builds a y2 over zza, l(5, ...) a new vl, and any code not listed returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zza, "", new Object[0]);
            case 3:
                return new wl();
            case 4:
                return new vl();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static wl r() {
        return zza;
    }
}
