/*
 * The constructor passes PolicyMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class PolicyMessageBuilder extends a1<PolicyMessage, PolicyMessageBuilder> implements p2 {
  public PolicyMessageBuilder() {
    super(PolicyMessage.getDefaultInstance());
  }
}
