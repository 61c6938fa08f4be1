/*
 * Accepts only the StorageType numbers 0, 1 and 2; PolicyConfig lists it in its y2 object array.
 */
package app.config.proto;

import ml.telemetry.proto.i1;

public final class ModeVerifier implements i1 {

    public static final i1 INSTANCE = new ModeVerifier();

    @Override
    public final boolean zza(int i) {
        StorageType type;
        if (i == 0) {
            type = StorageType.NONE;
        } else if (i == 1) {
            type = StorageType.EXTERNAL;
        } else if (i != 2) {
            type = null;
        } else {
            type = StorageType.MOBILE_SSD;
        }
        return type != null;
    }
}
