/*
 * Its no-argument constructor hands vr.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ur extends a1<vr, ur> implements p2 {
    public ur() {
        super(vr.r());
    }
}
