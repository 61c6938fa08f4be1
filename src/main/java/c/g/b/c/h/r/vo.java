package c.g.b.c.h.r;

public final class vo extends a1<wo, vo> implements p2 {
    public vo() {
        super(wo.r());
    }
}
