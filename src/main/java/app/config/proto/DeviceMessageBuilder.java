/*
 * The constructor passes DeviceMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class DeviceMessageBuilder extends a1<DeviceMessage, DeviceMessageBuilder> implements p2 {
  public DeviceMessageBuilder() {
    super(DeviceMessage.getDefaultInstance());
  }
}
