/*
 * The constructor passes StatusMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class StatusMessageBuilder extends a1<StatusMessage, StatusMessageBuilder> implements p2 {
  public StatusMessageBuilder() {
    super(StatusMessage.getDefaultInstance());
  }
}
