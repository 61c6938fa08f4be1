/*
 * An a1 subtype bound to SyncConfig; its constructor passes SyncConfig's shared default instance
 * to a1.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ProfileFragment extends a1<SyncConfig, ProfileFragment> implements p2 {
    public ProfileFragment() {
        super(SyncConfig.getDefaultInstance());
    }
}
