/*
 * Declares one method, a, which takes an ir and returns nothing.
 */
package c.g.b.c.h.r;

public interface sw {
    void a(ir event);
}
