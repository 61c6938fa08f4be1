/*
 * Defines vr, an f1 subtype with two ints, a boolean and a String field that is never null at
 * construction; its shared instance is made and passed to f1.p at load, and l dispatches on a code
 * shifted down by one.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vr extends f1<vr, ur> implements p2 {
    private static final vr zzh;
    private int zzb;
    private int zze;
    private boolean zzf;
    private String zzg = "";

    static {
        vr instance = new vr();
        zzh = instance;
        f1.p(vr.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides the field entries, this array carries hs.a, and it is built anew on
                // every call with i of 3.
                return new y2(zzh, "", new Object[]{"", "", hs.a, "", ""});
            case 3:
                return new vr();
            case 4:
                return new ur();
            case 5:
                return zzh;
            default:
                return null;
        }
    }

    public static vr r() {
        return zzh;
    }
}
