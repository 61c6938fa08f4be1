/*
 * Created by PayloadMessage for method code 5; its constructor hands a1 PayloadMessage's shared
 * default instance.
 */
package app.config.proto;

import ml.telemetry.proto.a1;
import ml.telemetry.proto.p2;

public final class PayloadBuilder extends a1<PayloadMessage, PayloadBuilder> implements p2 {
    public PayloadBuilder() {
        super(PayloadMessage.getDefaultInstance());
    }
}
