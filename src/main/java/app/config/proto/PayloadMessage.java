/*
 * PayloadMessage builds one instance when the class initializes, stores it as DEFAULT_INSTANCE and
 * passes it with the class to f1.p. Both getDefaultInstance and l return that same instance, and
 * PayloadBuilder reads it through getDefaultInstance.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class PayloadMessage extends f1<PayloadMessage, PayloadBuilder> implements p2 {
    private static final PayloadMessage DEFAULT_INSTANCE;

    static {
        PayloadMessage instance = new PayloadMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(PayloadMessage.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // The code is shifted down by one, so l(1) hits case 0, and l(5) hits case 4 and returns a
        // new PayloadBuilder. l(2) lands on the missing case 1 and, like any code above 6, returns
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
