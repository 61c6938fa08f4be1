/*
 * Keeps a static zza instance, made in the static block and passed to f1.p, plus one pv field,
 * zze. r() returns zza, u(prototype) returns an hr seeded with the prototype, and l picks its
 * result from i - 1.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ir extends f1<ir, hr> implements p2 {
    private static final ir zza;
    pv zze;

    static {
        ir instance = new ir();
        zza = instance;
        f1.p(ir.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zza, "", new Object[0]);
            case 3:
                return new ir();
            case 4:
                return new hr();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static ir r() {
        return zza;
    }

    /**
     * An unset zze reads as pv.r(), pv's static instance, so s() never returns null.
     */
    public final pv s() {
        return this.zze == null ? pv.r() : this.zze;
    }

    // A builder that starts from the prototype's fields: it copies the prototype before its first change.
    public static hr u(ir prototype) {
        hr builder = new hr();
        builder.f = prototype;
        builder.g = true;
        return builder;
    }
}
