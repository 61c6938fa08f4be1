/*
 * Holds one shared default instance, created in the static block and registered with f1.p under
 * this class, and serves numbered requests in l that can hand back that instance, a fresh one or a
 * ConfigMessageBuilder.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.kd;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ConfigMessage extends f1<ConfigMessage, ConfigMessageBuilder> implements p2 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Every new instance, the default one included, starts with code 93 rather than zero.
     */
    private int code = 93;
    private String key = "";
    private kd header;
    private int version;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        f1.p(ConfigMessage.class, instance);
    }

    @Override
    public final Object l(int i, Object arg1, Object arg2) {
        // With op = i - 1, i of 1 yields the byte 1, 3 a y2 over the default instance, 4 a new
        // instance, 5 a new builder, 6 the default instance, and any other i, including 2, null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op == 3) {
                return new ConfigMessage();
            }
            if (op == 4) {
                return new ConfigMessageBuilder();
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
