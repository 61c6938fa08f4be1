package app.config.proto;

import ml.telemetry.proto.i1;

public final class SourceValidator implements i1 {
  public static final i1 VALIDATOR = new SourceValidator();

  @Override
  public final boolean zza(int i) {
    // 0 maps to NONE and 1 to EXTERNAL, giving true; any other int, for example 2, gives false.
    return ((i != 0) ? (i != 1) ? null : SourceType.EXTERNAL : SourceType.NONE) != null;
  }
}
