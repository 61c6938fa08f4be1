/*
 * Two source kinds, numbered 0 and 1, with zza returning the number; SourceValidator accepts
 * exactly those two numbers.
 */
package app.config.proto;

import ml.telemetry.proto.h1;

public enum SourceType implements h1 {
  NONE(0),
  EXTERNAL(1);

  public final int number;

  SourceType(int i) {
    this.number = i;
  }

  @Override
  public final String toString() {
    String name = this.name();
    // Yields text like <app.config.proto.SourceType@hex number=1 name=EXTERNAL>, with hex being
    // the identity hash.
    return "<" + SourceType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name + ">";
  }

  @Override
  public final int zza() {
    return this.number;
  }
}
