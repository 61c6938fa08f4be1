/*
 * Builder for Settings that copies results from other builders into its message f through the
 * static setters on Settings and returns itself for chaining.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class SettingsBuilder extends a1<Settings, SettingsBuilder> implements p2 {
    public SettingsBuilder() {
        super(Settings.getDefaultInstance());
    }

    public final SettingsBuilder setSource(ItemBuilder builder) {
        // When g is set, e() runs and g is cleared before f is written; later calls skip e() until
        // g is set again.
        if (this.g) {
            e();
            this.g = false;
        }
        // Stores builder.h()'s result as the source, which also sets bit 0x1.
        Settings.setSource(this.f, builder.h());
        return this;
    }

    public final SettingsBuilder setNetwork(NetworkSpecBuilder builder) {
        if (this.g) {
            e();
            this.g = false;
        }
        Settings.setNetwork(this.f, builder.h());
        return this;
    }

    public SettingsBuilder(BuilderHelper helper) {
        // The helper argument is ignored, so this behaves like the no-argument constructor.
        super(Settings.getDefaultInstance());
    }
}
