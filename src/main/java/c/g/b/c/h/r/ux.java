/*
 * Its no-argument constructor hands vx.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ux extends a1<vx, ux> implements p2 {
    public ux() {
        super(vx.r());
    }
}
