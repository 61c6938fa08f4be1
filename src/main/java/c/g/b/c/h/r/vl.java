/*
 * Constructs a vl by passing wl.r() to the a1 superclass constructor.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vl extends a1<wl, vl> implements p2 {
    public vl() {
        super(wl.r());
    }
}
