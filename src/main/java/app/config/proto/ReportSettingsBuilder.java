/*
 * An a1 subtype over ReportSettings; its constructor passes ReportSettings' shared default
 * instance up to a1.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ReportSettingsBuilder extends a1<ReportSettings, ReportSettingsBuilder> implements p2 {
    public ReportSettingsBuilder() {
        super(ReportSettings.getDefaultInstance());
    }
}
