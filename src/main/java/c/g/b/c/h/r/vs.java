/*
 * Declares vs as an l1 from Integer to zs, adding no members.
 */
package c.g.b.c.h.r;

public final class vs implements l1<Integer, zs> {
}
