/*
 * Accepts an integer only when it matches a BlockPolicy number, using the same 0 and 1 mapping as
 * that enum.
 */
package app.config.proto;

import ml.telemetry.proto.i1;

public final class BlockVerifier implements i1 {

    public static final i1 INSTANCE = new BlockVerifier();

    @Override
    public final boolean zza(int i) {
        BlockPolicy blockPolicy;
        if (i == 0) {
            blockPolicy = BlockPolicy.NONE;
        } else if (i != 1) {
            blockPolicy = null;
        } else {
            blockPolicy = BlockPolicy.BLOCK_ON_ALL;
        }
        return blockPolicy != null;
    }
}
