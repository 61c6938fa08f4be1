/*
 * Builds ProfileMessage instances, not ReportSettings, seeding a1 with ProfileMessage's default
 * instance.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ReportConfigBuilder extends a1<ProfileMessage, ReportConfigBuilder> implements p2 {
    public ReportConfigBuilder() {
        super(ProfileMessage.getDefaultInstance());
    }
}
