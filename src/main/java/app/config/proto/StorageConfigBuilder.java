/*
 * Builder for StorageConfig, seeded with StorageConfig's default instance through the a1
 * constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class StorageConfigBuilder extends a1<StorageConfig, StorageConfigBuilder> implements p2 {
    public StorageConfigBuilder() {
        super(StorageConfig.getDefaultInstance());
    }
}
