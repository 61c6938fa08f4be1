/*
 * Holds a fixed array h whose first i slots form an indexed sm sequence, with g a shared empty
 * one. Reads go straight to h, f copies the used slots out, and c, d and e expose the array itself
 * with the bounds 0 and i.
 */
package c.g.b.c.h.r;

import c.g.b.c.h.j.wa;

public final class vm<E> extends sm<E> {
    public static final sm<Object> g = new vm<>(new Object[0], 0);
    public final transient Object[] h;
    public final transient int i;

    public vm(Object[] elements, int count) {
        this.h = elements;
        this.i = count;
    }

    @Override
    public final int f(Object[] target, int offset) {
        // With i of 3, f(target, 2) fills target[2] through target[4] and returns 5, the next free
        // slot.
        System.arraycopy(this.h, 0, target, offset, this.i);
        return offset + this.i;
    }

    @Override
    public final E get(int index) {
        // The index and count go to wa.f1 before the array read.
        wa.f1(index, this.i, "index");
        return (E) this.h[index];
    }

    @Override
    public final Object[] c() {
        // Returns the backing array itself, so callers see any slots past i as well.
        return this.h;
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final int e() {
        return this.i;
    }

    @Override
    public final int size() {
        return this.i;
    }
}
