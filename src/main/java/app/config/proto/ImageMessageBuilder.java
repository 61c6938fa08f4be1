/*
 * The constructor passes ImageMessage's shared default instance to the a1 superclass constructor.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class ImageMessageBuilder extends a1<ImageMessage, ImageMessageBuilder> implements p2 {
  public ImageMessageBuilder() {
    super(ImageMessage.getDefaultInstance());
  }
}
