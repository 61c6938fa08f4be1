/*
 * Its no-argument constructor hands vk.r() to a1's constructor; nothing else.
 */
package c.g.b.c.h.r;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ok extends a1<vk, ok> implements p2 {
    public ok() {
        super(vk.r());
    }
}
