/*
 * A generic interface over F and T that declares no methods.
 */
package c.g.b.c.h.r;

public interface l1<F, T> {
}
