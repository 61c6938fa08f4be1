/*
 * Holds a list of b7 entries and a memoized initialization byte, with a shared default instance
 * created in the static block and passed to f1.p. parseFrom builds a message from bytes by passing
 * that default instance, the data and the registry to f1.j. l answers the runtime's numbered
 * operations. addAllEntries changes the given message in place: it swaps in f1.i's copy when zza
 * reports false, then appends the values through p.f.
 */
package app.config.proto;

import ml.telemetry.proto.b7;
import ml.telemetry.proto.f1;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.q0;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

import java.util.List;

public final class CacheEntries extends f1<CacheEntries, OptionsBuilder> implements p2 {
    private static final CacheEntries DEFAULT_INSTANCE;

    /**
     * 2 means not yet computed; l stores 0 or 1 here and returns it for operation 0.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Starts as the shared list x2.f cast to the b7 type, which addAllEntries replaces whenever
     * zza reports false.
     */
    private n1<b7> entries = (n1<b7>) (n1) x2.f;

    static {
        CacheEntries instance = new CacheEntries();
        DEFAULT_INSTANCE = instance;
        f1.p(CacheEntries.class, DEFAULT_INSTANCE);
    }

    public static CacheEntries parseFrom(byte[] data, q0 registry) {
        return f1.j(DEFAULT_INSTANCE, data, registry);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        int operation = method - 1;
        if (operation != 0) {
            if (operation == 2) {
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", b7.class});
            } else if (operation == 3) {
                return new CacheEntries();
            } else {
                if (operation == 4) {
                    return new OptionsBuilder(null);
                }
                if (operation == 5) {
                    return DEFAULT_INSTANCE;
                }
                // Operation 1 or any unlisted value, e.g. l(2, null, null), stores 0 when first is
                // null and 1 otherwise, then returns null.
                this.memoizedIsInitialized = first == null ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }

    public final int getEntriesCount() {
        return entries.size();
    }

    public static CacheEntries getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CacheEntries getEmptyInstance() {
        // Returns the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public static void addAllEntries(CacheEntries message, Iterable values) {
        n1<b7> current = message.entries;
        // Copy the list before appending when it is not modifiable.
        if (!current.zza()) {
            message.entries = f1.i(current);
        }
        p.f(values, message.entries);
    }

    public final List<b7> getEntriesList() {
        // Returns the field itself rather than a copy.
        return entries;
    }
}
