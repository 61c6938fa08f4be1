/*
 * The constructor passes ConfigMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ConfigMessageBuilder extends a1<ConfigMessage, ConfigMessageBuilder> implements p2 {
  public ConfigMessageBuilder() {
    super(ConfigMessage.getDefaultInstance());
  }
}
