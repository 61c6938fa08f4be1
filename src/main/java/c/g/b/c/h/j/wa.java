/*
 * Throws IndexOutOfBoundsException naming desc unless 0 <= index < size; index 3 with size 3
 * fails.
 */
package c.g.b.c.h.j;

public final class wa {
    public static void f1(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
    }
}
