/*
 * Builds SnapshotMessage instances, seeding the a1 superclass with SnapshotMessage's default
 * instance.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ExtraConfigBuilder extends a1<SnapshotMessage, ExtraConfigBuilder> implements p2 {
    public ExtraConfigBuilder() {
        super(SnapshotMessage.getDefaultInstance());
    }
}
