/*
 * Its no-argument constructor hands vu.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class uu extends a1<vu, uu> implements p2 {
    public uu() {
        super(vu.r());
    }
}
