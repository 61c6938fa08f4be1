/*
 * Holds a long value and a list of strings, with one default instance built in the static block
 * and registered via f1.p. Numbered requests in l return that instance, a new instance, a new
 * ExtraConfigBuilder or a y2 description.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

public final class SnapshotMessage extends f1<SnapshotMessage, ExtraConfigBuilder> implements p2 {
  private static final SnapshotMessage DEFAULT_INSTANCE;
  private long value;
  /**
   * Each instance, the default one included, starts with entries pointing at the shared x2.f
   * object.
   */
  private n1<String> entries = (n1<String>) (n1) x2.f;
  private int bitField0_;

  static {
    SnapshotMessage instance = new SnapshotMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(SnapshotMessage.class, instance);
  }

  @Override
  public final Object l(int i, Object arg1, Object arg2) {
    // i of 1 gives the byte 1, 3 the y2, 4 a new instance, 5 a new builder, 6 the default
    // instance; any other i gives null.
    int op = i - 1;
    if (op == 0) {
      return (byte) 1;
    }
    if (op != 2) {
      if (op == 3) {
        return new SnapshotMessage();
      }
      if (op == 4) {
        return new ExtraConfigBuilder();
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
  }

  public static SnapshotMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
