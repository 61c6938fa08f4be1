/*
 * Builds SourceSpec values, starting from its default instance; addPayload appends one payload and
 * returns this for chaining.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ItemBuilder extends a1<SourceSpec, ItemBuilder> implements p2 {
  public ItemBuilder() {
    super(SourceSpec.getDefaultInstance());
  }

  public final ItemBuilder addPayload(PayloadBuilder builder) {
    // When g is set, e() runs and g is cleared before the payload is added, so the next call skips
    // that step.
    if (g) {
      e();
      g = false;
    }
    // Hands f and the result of builder.h() to SourceSpec.addPayload.
    SourceSpec.addPayload(f, builder.h());
    return this;
  }

  public ItemBuilder(EmptyMessage emptyMessage) {
    super(SourceSpec.getDefaultInstance());
  }
}
