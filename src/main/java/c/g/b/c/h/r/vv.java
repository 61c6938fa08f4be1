/*
 * Constructs a vv by passing dw.r() to the a1 superclass constructor.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class vv extends a1<dw, vv> implements p2 {
    public vv() {
        super(dw.r());
    }
}
