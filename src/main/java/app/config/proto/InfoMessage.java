/*
 * Keeps one default instance, created in the static block and registered via f1.p, and answers
 * numbered requests in l with the byte 1, a y2 description, a new instance, a new builder or the
 * default instance.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.kd;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class InfoMessage extends f1<InfoMessage, InfoMessageBuilder> implements p2 {
    private static final InfoMessage DEFAULT_INSTANCE;
    private kd header;
    private ExtraInfo extra;
    private boolean flag;
    private int bit0 = 0;
    private String text = "";

    static {
        InfoMessage instance = new InfoMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(InfoMessage.class, instance);
    }

    @Override
    public final Object l(int i, Object arg1, Object arg2) {
        // Only i of 1, 3, 4, 5 and 6 return something; i of 2 and any other value fall through to
        // null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op == 3) {
                return new InfoMessage();
            }
            if (op == 4) {
                return new InfoMessageBuilder();
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
