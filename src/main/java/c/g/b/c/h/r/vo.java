/*
 * Constructs a vo by passing wo.r() to the a1 superclass constructor.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vo extends a1<wo, vo> implements p2 {
    public vo() {
        super(wo.r());
    }
}
