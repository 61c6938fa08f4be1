package c.g.b.c.h.r;

import java.util.AbstractList;

// An immutable list over an array: c() is the array, d() and e() the bounds of its elements in it.
public abstract class sm<E> extends AbstractList<E> {
    abstract int f(Object[] target, int offset);

    abstract Object[] c();

    abstract int d();

    abstract int e();
}
