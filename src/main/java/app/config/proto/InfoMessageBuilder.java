/*
 * The constructor passes InfoMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class InfoMessageBuilder extends a1<InfoMessage, InfoMessageBuilder> implements p2 {
  public InfoMessageBuilder() {
    super(InfoMessage.getDefaultInstance());
  }
}
