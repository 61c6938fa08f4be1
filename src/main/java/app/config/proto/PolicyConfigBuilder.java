/*
 * Builder for PolicyConfig, seeded with PolicyConfig's default instance through the a1
 * constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class PolicyConfigBuilder extends a1<PolicyConfig, PolicyConfigBuilder> implements p2 {
    public PolicyConfigBuilder() {
        super(PolicyConfig.getDefaultInstance());
    }
}
