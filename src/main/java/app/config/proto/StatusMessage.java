/*
 * Keeps one default instance, built in the static block and registered via f1.p, and answers
 * numbered requests in l with that instance, a new instance, a StatusMessageBuilder or a y2
 * description.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class StatusMessage extends f1<StatusMessage, StatusMessageBuilder> implements p2 {
  private static final StatusMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private String message = "";
  private boolean flag;

  static {
    StatusMessage instance = new StatusMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(StatusMessage.class, instance);
  }

  @Override
  public final Object l(int i, Object arg1, Object arg2) {
    // i of 1 gives the byte 1, 3 the y2, 4 a new instance, 5 a new builder, 6 the default
    // instance; other values give null.
    int op = i - 1;
    if (op == 0) {
      return (byte) 1;
    }
    if (op != 2) {
      if (op == 3) {
        return new StatusMessage();
      }
      if (op == 4) {
        return new StatusMessageBuilder();
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    Object[] objects = {"", "", ""};
    return new y2(DEFAULT_INSTANCE, "", objects);

  }

  public static StatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
