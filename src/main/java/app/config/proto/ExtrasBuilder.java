/*
 * The constructor passes ExtrasMessage.getDefaultInstance() to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ExtrasBuilder extends a1<ExtrasMessage, ExtrasBuilder> implements p2 {
  public ExtrasBuilder() {
    super(ExtrasMessage.getDefaultInstance());
  }
}
