/*
 * The constructor passes ChoiceMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ChoiceMessageBuilder extends a1<ChoiceMessage, ChoiceMessageBuilder> implements p2 {
  public ChoiceMessageBuilder() {
    super(ChoiceMessage.getDefaultInstance());
  }
}
