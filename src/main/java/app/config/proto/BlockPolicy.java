/*
 * Enumerates two block policies; each constant carries a fixed number that zza returns and
 * toString prints.
 */
package app.config.proto;

import ml.telemetry.proto.h1;

public enum BlockPolicy implements h1 {
    NONE(0),
    BLOCK_ON_ALL(1);
    
    public final int number;

    BlockPolicy(int i) {
        this.number = i;
    }

    @Override
    public final String toString() {
        return "<" + BlockPolicy.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    @Override
    public final int zza() {
        return this.number;
    }
}
