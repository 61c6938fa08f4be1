/*
 * TextMessage creates its single default instance in the static block and registers it with f1.p.
 * Its l method returns that instance, a new TextMessage or a new TextMessageBuilder depending on
 * the code it is given.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class TextMessage extends f1<TextMessage, TextMessageBuilder> implements p2 {
    private static final TextMessage DEFAULT_INSTANCE;

    static {
        TextMessage instance = new TextMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(TextMessage.class, instance);
    }

    @Override
    public final Object l(int method, Object first, Object second) {
        // Shifted by one: l(4) gives a new TextMessage, l(5) a TextMessageBuilder, l(6)
        // DEFAULT_INSTANCE; codes 2, 3 and above 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
