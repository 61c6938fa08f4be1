/*
 * Its no-argument constructor hands vj.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class sj extends a1<vj, sj> implements p2 {
    public sj() {
        super(vj.r());
    }
}
