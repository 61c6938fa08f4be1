/*
 * Holds a flags int, a name string and a list of ImageItem entries, exposed through read-only
 * getters. A single default instance is made in the static block and registered via f1.p;
 * parseFrom and l both start from that instance, and l also produces new instances or
 * ImageMessageBuilder objects on request.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.n1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.q0;
import ml.telemetry.proto.x2;
import ml.telemetry.proto.y2;

import java.util.List;

public final class ImageMessage extends f1<ImageMessage, ImageMessageBuilder> implements p2 {
  private static final ImageMessage DEFAULT_INSTANCE;
  private n1<ImageItem> items;
  private int bitField0_;
  private int flags;
  private String name;

  static {
    ImageMessage instance = new ImageMessage();
    DEFAULT_INSTANCE = instance;
    f1.p(ImageMessage.class, instance);
  }

  /**
   * Sets name to the empty string, so getName returns "" rather than null on a fresh or default
   * instance, and points items at the shared x2.f object.
   */
  public ImageMessage() {
    String str = "";
    this.name = str;
    n1<ImageItem> n = (n1<ImageItem>) (n1) x2.f;
    items = n;
  }

    /**
     * Passes the default instance, the raw bytes and the q0 registry to f1.j and returns its
     * result.
     */
    public static ImageMessage parseFrom(byte[] bytes, q0 registry) {
        return f1.j(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final Object l(int i, Object arg1, Object arg2) {
        // i of 1 gives the byte 1, 3 the y2 naming ImageItem, 4 a new instance, 5 a new builder, 6
        // the default instance; any other i gives null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op == 3) {
                return new ImageMessage();
            }
            if (op == 4) {
                return new ImageMessageBuilder();
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ImageItem.class});
    }

    public static ImageMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return flags;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the items field itself rather than a copy, so every caller sees the same n1 object
     * this message holds.
     */
    public final List<ImageItem> getItemsList() {
        return items;
    }
}
