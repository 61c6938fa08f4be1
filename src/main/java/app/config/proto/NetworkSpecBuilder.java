/*
 * A builder type for NetworkSpec whose construction starts from NetworkSpec's shared default
 * instance.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class NetworkSpecBuilder extends a1<NetworkSpec, NetworkSpecBuilder> implements p2 {
    public NetworkSpecBuilder() {
        super(NetworkSpec.getDefaultInstance());
    }
}
