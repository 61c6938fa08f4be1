/*
 * Defines vy, an f1 subtype with an int, a float and two String fields; the constructor fills both
 * strings so neither starts null, and one shared instance is registered with f1.p at load.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vy extends f1<vy, uy> implements p2 {
    private static final vy zzh;
    private int zzb;
    private float zzf;
    private String zze;
    private String zzg;

    static {
        vy instance = new vy();
        zzh = instance;
        f1.p(vy.class, instance);
    }

    public vy() {
        // One local feeds both fields, so they start as the same object.
        String str = "";
        this.zze = str;
        this.zzg = str;
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        // Code 1 gives the byte 1, 3 a y2, 4 a new vy, 5 a new uy and 6 the shared zzh; others
        // give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zzh, "", new Object[]{"", "", "", ""});
            case 3:
                return new vy();
            case 4:
                return new uy();
            case 5:
                return zzh;
            default:
                return null;
        }
    }

    public static vy r() {
        return zzh;
    }
}
