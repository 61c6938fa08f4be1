/*
 * A class with no per-instance fields whose one shared default instance is made in the static
 * block and passed with its class to f1.p. The overridden l answers by code, returning a fixed
 * byte, a y2 over the default instance, a new instance, a new ExtrasBuilder or the default
 * instance.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ExtrasMessage extends f1<ExtrasMessage, ExtrasBuilder> implements p2 {
    private static final ExtrasMessage DEFAULT_INSTANCE;

    static {
        ExtrasMessage instance = new ExtrasMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(ExtrasMessage.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // Example: method 6 reaches case 5 and returns the default instance, while method 2
        // reaches no case and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtrasMessage();
            case 4:
                return new ExtrasBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ExtrasMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
