/*
 * Lists three paragraph modes numbered 0 to 2; zza returns each mode's number, and
 * ParagraphModeValidator accepts exactly these three numbers.
 */
package app.config.proto;

import ml.telemetry.proto.h1;

public enum ParagraphMode implements h1 {
NONE(0),
LENS_PARAGRAPHING(1),
AP_DEEP_PARAGRAPHING(2);

  public final int number;

  private ParagraphMode(int number) {
    this.number = number;
  }

  @Override
  public final String toString() {
    // Produces text of the form <app.config.proto.ParagraphMode@hex number=2
    // name=AP_DEEP_PARAGRAPHING>, where hex is the identity hash and so changes between runs.
    return (new StringBuilder(
        (new StringBuilder(88)).append("<").append(ParagraphMode.class.getName()).append("@")
            .append(Integer.toHexString(System.identityHashCode(this))).append(" number=")
            .append(number).append(" name=").append(name()).append(">").toString()))
        .toString();
  }

  @Override public final int zza() { return number; }
}
