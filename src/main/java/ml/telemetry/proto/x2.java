/*
 * An ArrayList copied from a collection, which also stores a flag saying whether it may change in
 * place and reports that flag through zza.
 */
package ml.telemetry.proto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class x2<E> extends ArrayList<E> implements n1<E> {
    /**
     * A shared empty instance whose flag is false.
     */
    public static final x2<Object> f = new x2<>(false, Collections.emptyList());

    private final boolean modifiable;

    x2(boolean modifiable, Collection<? extends E> items) {
        super(items);
        this.modifiable = modifiable;
    }

    @Override
    public boolean zza() {
        return modifiable;
    }
}
