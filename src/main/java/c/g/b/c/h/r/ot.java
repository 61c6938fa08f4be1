/*
 * Its no-argument constructor hands vt.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ot extends a1<vt, ot> implements p2 {
    public ot() {
        super(vt.r());
    }
}
