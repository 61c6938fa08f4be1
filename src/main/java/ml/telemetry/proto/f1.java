package ml.telemetry.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the generated lite messages. l(int, Object, Object) is their dispatch, keyed by
// operation ordinal + 1: 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance.
public abstract class f1<M extends f1<M, B>, B extends a1<M, B>> implements Cloneable {
    private static final Map<Class<?>, f1<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends f1<?, ?>> void p(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    // The messages' descriptors are empty, so there is no schema to read the bytes with.
    public static <T extends f1<T, ?>> T j(T defaultInstance, byte[] data, q0 registry) {
        throw new UnsupportedOperationException("no schema for " + defaultInstance.getClass().getName());
    }

    public static <E> n1<E> i(n1<E> list) {
        return new x2<>(true, list);
    }

    public abstract Object l(int method, Object first, Object second);

    public final B m() {
        return (B) l(5, null, null);
    }

    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
