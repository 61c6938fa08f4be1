/*
 * Declares ParagraphMessage the same way as its sibling types: the static block builds the one
 * default instance and hands it with the class to f1.p. l switches on its code minus one and
 * returns a byte, a y2 over the default, a new ParagraphMessage, a new ParagraphBuilder or the
 * default.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ParagraphMessage extends f1<ParagraphMessage, ParagraphBuilder> implements p2 {
    private static final ParagraphMessage DEFAULT_INSTANCE;

    static {
        ParagraphMessage instance = new ParagraphMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(ParagraphMessage.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // Example: a code of 5 reaches case 4 and a new ParagraphBuilder; a code of 1 reaches case
        // 0, the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ParagraphMessage();
            case 4:
                return new ParagraphBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ParagraphMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
