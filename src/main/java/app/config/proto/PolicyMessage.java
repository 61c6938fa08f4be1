/*
 * Keeps a single default instance, built in the static block and registered via f1.p, and answers
 * numbered requests in l with that instance, a new instance, a PolicyMessageBuilder or a y2
 * description.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.rh;
import ml.telemetry.proto.vh;
import ml.telemetry.proto.xh;
import ml.telemetry.proto.y2;

public final class PolicyMessage extends f1<PolicyMessage, PolicyMessageBuilder> implements p2 {
  private static final PolicyMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private rh third;
  private xh second;
  private vh first;

  static {
    PolicyMessage instance = new PolicyMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(PolicyMessage.class, instance);
  }

  @Override
  public final Object l(int i, Object arg1, Object arg2) {
    // i of 1 gives the byte 1, 3 the y2, 4 a new instance, 5 a new builder, 6 the default
    // instance; i of 2 and anything else give null.
    int op = i - 1;
    if (op == 0) {
      return (byte) 1;
    }
    if (op != 2) {
      if (op == 3) {
        return new PolicyMessage();
      }
      if (op == 4) {
        return new PolicyMessageBuilder();
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    Object[] objects = {"", "", "", ""};
    return new y2(DEFAULT_INSTANCE, "", objects);

  }

  public static PolicyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
