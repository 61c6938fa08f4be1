package c.g.b.c.h.r;

public final class vp extends a1<wp, vp> implements p2 {
    public vp() {
        super(wp.r());
    }
}
