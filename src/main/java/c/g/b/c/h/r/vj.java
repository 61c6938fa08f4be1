/*
 * Defines vj, an f1 subtype holding one n1 list of uj, whose single shared instance is built at
 * class load, passed to f1.p and returned by r.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vj extends f1<vj, sj> implements p2 {
    private static final vj zze;
    /**
     * Starts as x2.f, cast through the raw n1 type to n1<uj>, an unchecked cast.
     */
    private n1<uj> zzb = (n1<uj>) (n1) x2.f;

    static {
        vj instance = new vj();
        zze = instance;
        f1.p(vj.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // The code is shifted down by one: i of 1 gives the byte 1, 3 a new y2 over the shared
        // instance, 4 a new vj, 5 a new sj, 6 the shared instance, and any other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zze, "", new Object[]{"", uj.class});
            case 3:
                return new vj();
            case 4:
                return new sj();
            case 5:
                return zze;
            default:
                return null;
        }
    }

    public static vj r() {
        return zze;
    }
}
