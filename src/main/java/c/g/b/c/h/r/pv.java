package c.g.b.c.h.r;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class pv extends f1<pv, ov> implements p2 {
    private static final pv zza;

    static {
        pv instance = new pv();
        zza = instance;
        f1.p(pv.class, instance);
    }

    @Override
    public final Object l(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(zza, "", new Object[0]);
            case 3:
                return new pv();
            case 4:
                return new ov();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static pv r() {
        return zza;
    }

    // A builder that starts from the prototype's fields: it copies the prototype before its first change.
    public static ov t(pv prototype) {
        ov builder = new ov();
        builder.f = prototype;
        builder.g = true;
        return builder;
    }

    // What C changes on pv is not in this tree (pv's descriptor is empty): pv holds nothing for it to change.
    public static void C(pv message) {
    }
}
