package ml.telemetry.proto;

import java.util.List;

public interface n1<E> extends List<E> {
    // Whether the list may be changed in place.
    boolean zza();
}
