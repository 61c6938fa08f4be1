/*
 * Appends every element of an Iterable to a list, keeping their order.
 */
package ml.telemetry.proto;

import java.util.List;

public final class p {
    public static <T> void f(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
