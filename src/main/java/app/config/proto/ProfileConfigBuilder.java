/*
 * Builder for ProfileConfig, seeded with ProfileConfig's default instance through the a1
 * constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ProfileConfigBuilder extends a1<ProfileConfig, ProfileConfigBuilder> implements p2 {
    public ProfileConfigBuilder() {
        super(ProfileConfig.getDefaultInstance());
    }
}
