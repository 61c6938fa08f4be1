/*
 * Constructs a w by passing m3.r() to the a1 superclass constructor.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.*;

public final class w extends a1<m3, w> implements p2 {
    public w() {
        super(m3.r());
    }
}
