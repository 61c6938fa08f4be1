/*
 * Defines vx, an f1 subtype holding an int, a tx reference, a double and a boolean; its single
 * instance is registered with f1.p at class load and returned by r and by l with code 6.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vx extends f1<vx, ux> implements p2 {
    private static final vx zzh;
    private int zzb;
    private tx zze;
    private double zzf;
    private boolean zzg;

    static {
        vx instance = new vx();
        zzh = instance;
        f1.p(vx.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // Codes 4 and 5 make new vx and ux objects, and code 3 makes a new y2 over the shared
        // instance each call.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zzh, "", new Object[]{"", "", "", ""});
            case 3:
                return new vx();
            case 4:
                return new ux();
            case 5:
                return zzh;
            default:
                return null;
        }
    }

    public static vx r() {
        return zzh;
    }
}
