/*
 * Message holding one ChoiceMessage field and a bit field, with a shared default instance passed
 * to f1.p when the class loads. l answers the runtime's numbered operations. Operation 0 always
 * gives 1, 2 a y2 over the default, 3 a new message, 4 a StorageConfigBuilder and 5 the default.
 * Operation 1 and unknown numbers give null.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class StorageConfig extends f1<StorageConfig, StorageConfigBuilder> implements p2 {
    private static final StorageConfig DEFAULT_INSTANCE;

    private int bitField;

    private ChoiceMessage choice;

    static {
        StorageConfig instance = new StorageConfig();
        DEFAULT_INSTANCE = instance;
        f1.p(StorageConfig.class, instance);
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StorageConfig();
            case 4:
                return new StorageConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static StorageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
