/*
 * An empty final class that declares no fields or methods.
 */
package c.g.b.c.h.r;

public final class tx {
}
