/*
 * Both constructors pass CacheEntries.getDefaultInstance() to a1; the second takes a HangoutHelper
 * that its body does not read.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class OptionsBuilder extends a1<CacheEntries, OptionsBuilder> implements p2 {
  public OptionsBuilder() {
    super(CacheEntries.getDefaultInstance());
  }

  public OptionsBuilder(HangoutHelper hangoutHelper) {
    super(CacheEntries.getDefaultInstance());
  }
}
