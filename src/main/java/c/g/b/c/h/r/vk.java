/*
 * Defines vk, an f1 subtype with four int fields, an Object field zzf and an n1 list of qk; one
 * shared instance is made and passed to f1.p at load, and l answers integer codes shifted down by
 * one.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vk extends f1<vk, ok> implements p2 {
    private static final vk zzj;
    private int zzb;
    private Object zzf;
    private int zzg;
    private int zzh;
    /**
     * Set to 0 explicitly, which matches the int default.
     */
    private int zze = 0;
    private n1<qk> zzi = (n1<qk>) (n1) x2.f;

    static {
        vk instance = new vk();
        zzj = instance;
        f1.p(vk.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Built anew on every call with i of 3; the array names the uk and qk classes
                // among its entries.
                return new y2(zzj, "", new Object[]{"", "", "", "", "", uk.class, "", qk.class});
            case 3:
                return new vk();
            case 4:
                return new ok();
            case 5:
                return zzj;
            default:
                return null;
        }
    }

    public static vk r() {
        return zzj;
    }
}
