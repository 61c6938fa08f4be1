/*
 * Enumerates three storage types numbered 0 to 2, the same numbers ModeVerifier accepts; zza
 * returns the number and toString prints it with the name.
 */
package app.config.proto;

import ml.telemetry.proto.h1;

public enum StorageType implements h1 {
    NONE(0),
    EXTERNAL(1),
    MOBILE_SSD(2);
    
    public final int number;

    StorageType(int i) {
        this.number = i;
    }

    @Override
    public final String toString() {
        return "<" + StorageType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    @Override
    public final int zza() {
        return this.number;
    }
}
