package c.g.b.c.h.r;

// The factory that vw's component is registered with.
public final class uw {
    public static final uw a = new uw();
}
