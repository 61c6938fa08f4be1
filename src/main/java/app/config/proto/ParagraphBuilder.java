/*
 * The constructor passes ParagraphMessage's default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ParagraphBuilder extends a1<ParagraphMessage, ParagraphBuilder> implements p2 {
  public ParagraphBuilder() {
    super(ParagraphMessage.getDefaultInstance());
  }
}
