/*
 * Both constructors pass TextMessage.getDefaultInstance() to a1; the EmptyHolder argument of the
 * second is not read.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class TextMessageBuilder extends a1<TextMessage, TextMessageBuilder> implements p2 {
  public TextMessageBuilder() {
    super(TextMessage.getDefaultInstance());
  }

  public TextMessageBuilder(EmptyHolder emptyHolder) {
    super(TextMessage.getDefaultInstance());
  }
}
