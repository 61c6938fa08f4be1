/*
 * Builder for PrefsConfig, seeded with PrefsConfig's default instance through the a1 constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class PrefsConfigBuilder extends a1<PrefsConfig, PrefsConfigBuilder> implements p2 {
    public PrefsConfigBuilder() {
        super(PrefsConfig.getDefaultInstance());
    }
}
