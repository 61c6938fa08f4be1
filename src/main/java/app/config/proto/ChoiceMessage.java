/*
 * Keeps one shared default instance, built in the static block and registered through f1.p under
 * this class, and answers numbered requests in l; ChoiceMessageBuilder fetches that instance
 * through getDefaultInstance, so the static block must run first.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class ChoiceMessage extends f1<ChoiceMessage, ChoiceMessageBuilder> implements p2 {
    private static final ChoiceMessage DEFAULT_INSTANCE;

    private int bitField0;
    private Object value;
    private int caseNumber = 0;

    static {
        ChoiceMessage product = new ChoiceMessage();
        DEFAULT_INSTANCE = product;
        f1.p(ChoiceMessage.class, product);
    }

    @Override
    public final Object l(int op, Object arg1, Object arg2) {
        // Subtracting one maps op 1 to case 0 and op 6 to case 5; op 2 and any op outside 1 to 6,
        // including 0 or negatives, end in null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] p = new Object[]{"", "", "", SnapshotMessage.class, CrushHelper.class};
                ChoiceMessage product = DEFAULT_INSTANCE;
                return new y2(product, "", p);
            case 3:
                return new ChoiceMessage();
            case 4:
                return new ChoiceMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ChoiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
