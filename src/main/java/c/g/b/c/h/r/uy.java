/*
 * Its no-argument constructor hands vy.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class uy extends a1<vy, uy> implements p2 {
    public uy() {
        super(vy.r());
    }
}
