/*
 * Defines vu, an f1 subtype with an int and a float field; one shared instance is registered with
 * f1.p at load, and l returns it, new vu or uu objects, a y2, or the byte 1.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vu extends f1<vu, uu> implements p2 {
    private static final vu zzf;
    private int zzb;
    private float zze;

    static {
        vu instance = new vu();
        zzf = instance;
        f1.p(vu.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // Any code other than 1, 3, 4, 5 or 6 falls to null, including 2.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zzf, "", new Object[]{"", ""});
            case 3:
                return new vu();
            case 4:
                return new uu();
            case 5:
                return zzf;
            default:
                return null;
        }
    }

    public static vu r() {
        return zzf;
    }
}
