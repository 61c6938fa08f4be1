/*
 * Builder for FlagConfig that starts from FlagConfig's shared default instance.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class FlagConfigBuilder extends a1<FlagConfig, FlagConfigBuilder> implements p2 {
    public FlagConfigBuilder() {
        super(FlagConfig.getDefaultInstance());
    }
}
