package c.g.b.c.h.r;

public final class w extends a1<m3, w> implements p2 {
    public w() {
        super(m3.r());
    }
}
