/*
 * Defines vt, an f1 subtype whose fields are an int and one reference each of pr, xr, st and ut; r
 * and l's codes 6 return the shared zzi, while codes 4 and 5 make new vt and ot objects.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vt extends f1<vt, ot> implements p2 {
    private static final vt zzi = new vt();
    private int zzb;
    private pr zze;
    private xr zzf;
    private st zzg;
    private ut zzh;

    public static vt r() {
        return zzi;
    }

    @Override
    public final Object l(int kind, Object arg1, Object arg2) {
        switch (kind - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zzi, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new vt();
            case 4:
                return new ot();
            case 5:
                return zzi;
            default:
                return null;
        }
    }

    static {
        // Runs after zzi's initializer because that field is declared above this block, so f1.p
        // receives the built instance, not null.
        f1.p(vt.class, zzi);
    }
}
