/*
 * Holds a default message instance, an info string and an object array, all fixed at construction.
 */
package ml.telemetry.proto;

public final class y2 {
    private final f1<?, ?> a;
    private final String b;
    private final Object[] c;

    public y2(f1<?, ?> defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
