/*
 * Constructs a vp by passing wp.r() to the a1 superclass constructor.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vp extends a1<wp, vp> implements p2 {
    public vp() {
        super(wp.r());
    }
}
