/*
 * Message holding one int value and a bit field, with a shared default instance passed to f1.p
 * when the class loads. l answers the runtime's numbered operations. Operation 0 always gives 1, 2
 * a y2 over the default instance, 3 a new message, 4 a ReportSettingsBuilder and 5 the default.
 * Operation 1 and any unknown number give null.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ReportSettings extends f1<ReportSettings, ReportSettingsBuilder> implements p2 {
    private static final ReportSettings DEFAULT_INSTANCE;

    private int bitField;

    private int value;

    static {
        ReportSettings instance = new ReportSettings();
        DEFAULT_INSTANCE = instance;
        f1.p(ReportSettings.class, instance);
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
                return new ReportSettings();
            case 4:
                return new ReportSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ReportSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
