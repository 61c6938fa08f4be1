/*
 * Keeps one default instance, made in the static block and registered via f1.p, and answers
 * numbered requests in l. Its builder type is ReportConfigBuilder, as named in the f1 type
 * parameters.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.ol;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.sf;
import ml.telemetry.proto.y2;

public final class ProfileMessage extends f1<ProfileMessage, ReportConfigBuilder> implements p2 {
  private static final ProfileMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private ol first;
  private sf second;

  static {
    ProfileMessage instance = new ProfileMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(ProfileMessage.class, instance);
  }

  @Override
  public final Object l(int i, Object arg1, Object arg2) {
    // i of 1 gives the byte 1, 3 the y2, 4 a new instance, 5 a new ReportConfigBuilder, 6 the
    // default instance; every other i gives null.
    int op = i - 1;
    if (op == 0) {
      return (byte) 1;
    }
    if (op != 2) {
      if (op == 3) {
        return new ProfileMessage();
      }
      if (op == 4) {
        return new ReportConfigBuilder();
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
  }

  public static ProfileMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
