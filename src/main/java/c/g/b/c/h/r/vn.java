/*
 * Declares vn as an l1 from Integer to xs, adding no members.
 */
package c.g.b.c.h.r;

public final class vn implements l1<Integer, xs> {
}
