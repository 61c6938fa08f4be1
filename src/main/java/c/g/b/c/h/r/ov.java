/*
 * The constructor hands pv.r(), pv's static zza instance, to a1.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ov extends a1<pv, ov> implements p2 {
    public ov() {
        super(pv.r());
    }
}
