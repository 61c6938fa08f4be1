/*
 * SourceSpec keeps a single shared default instance and answers l codes in the same way as the
 * other f1 messages here, with ItemBuilder as the builder for code 5. It also holds an n1 list of
 * PayloadMessage values. addPayload is the only code shown that grows that list: it replaces the
 * list with the result of f1.i whenever zza() returns false, then appends.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

public final class SourceSpec extends f1<SourceSpec, ItemBuilder> implements p2 {
    private static final SourceSpec DEFAULT_INSTANCE;
    /**
     * Every new instance starts with the same x2.f object, so the zza() check in addPayload
     * decides whether that shared object is replaced before the first add.
     */
    private n1<PayloadMessage> payloads = (n1<PayloadMessage>) (n1) x2.f;

    static {
        SourceSpec instance = new SourceSpec();
        DEFAULT_INSTANCE = instance;
        f1.p(SourceSpec.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // Same shift as PayloadMessage: l(4) returns a new SourceSpec, l(5) a new ItemBuilder,
        // l(6) the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SourceSpec();
            case 4:
                return new ItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SourceSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addPayload(SourceSpec spec, PayloadMessage value) {
        // A null value throws NullPointerException here, before the list is touched.
        value.getClass();
        if (!spec.payloads.zza()) {
            spec.payloads = f1.i(spec.payloads);
        }
        spec.payloads.add(value);
    }
}
