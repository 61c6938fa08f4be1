package c.g.b.c.h.r;

// Holds the verifier of vr's enum field; that enum is not in this tree.
public final class hs {
    public static final hs a = new hs();
}
