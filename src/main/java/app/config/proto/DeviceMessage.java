/*
 * Keeps a single default instance, built in the static block and registered via f1.p, and answers
 * numbered requests in l with that instance, a new instance, a new builder or a y2 description.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.kd;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class DeviceMessage extends f1<DeviceMessage, DeviceMessageBuilder> implements p2 {
  private static final DeviceMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private String text = "";
  private boolean flag;
  private kd header;
  private int number;
  private int value;

  static {
    DeviceMessage instance = new DeviceMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(DeviceMessage.class, instance);
  }

  @Override
  public final Object l(int i, Object arg1, Object arg2) {
    // i of 1 gives the byte 1, 3 the y2, 4 a new instance, 5 a DeviceMessageBuilder, 6 the default
    // instance; every other i, including 2, gives null.
    int op = i - 1;
    if (op == 0) {
      return (byte) 1;
    }
    if (op != 2) {
      if (op == 3) {
        return new DeviceMessage();
      }
      if (op == 4) {
        return new DeviceMessageBuilder();
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    // The last slot is SourceValidator.VALIDATOR, which accepts only the SourceType numbers 0 and
    // 1.
    Object[] objects = {"", "", "", "", "", "", SourceValidator.VALIDATOR};
    return new y2(DEFAULT_INSTANCE, "", objects);

  }

  public static DeviceMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
