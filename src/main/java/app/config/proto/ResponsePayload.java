/*
 * Groups a response's byte data, timestamp and ng, my and zf parts, each set once in the
 * constructor.
 */
package app.config.proto;

import ml.telemetry.proto.my;
import ml.telemetry.proto.ng;
import ml.telemetry.proto.zf;

public final class ResponsePayload {

public final byte data[];
public final zf extra;
public final ng header;
public final my meta;
public final long timestamp;

public ResponsePayload(byte data[], long timestamp, ng header, my meta, zf extra) {
    // The array reference is kept as given, so later writes through the caller's array show up
    // here.
    this.data = data;
    this.timestamp = timestamp;
    this.header = header;
    this.meta = meta;
    this.extra = extra;
}
}
