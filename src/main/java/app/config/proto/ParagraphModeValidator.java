/*
 * Checks whether an int matches a ParagraphMode number.
 */
package app.config.proto;

import ml.telemetry.proto.i1;

public final class ParagraphModeValidator implements i1 {

public static final i1 VALIDATOR = new ParagraphModeValidator();

@Override
public final boolean zza(int i)
{
    // 0, 1 and 2 map to NONE, LENS_PARAGRAPHING and AP_DEEP_PARAGRAPHING and give true; any other
    // int, such as -1 or 3, reaches null and gives false.
    return (i != 0 ? i != 1 ? i != 2 ? null : ParagraphMode.AP_DEEP_PARAGRAPHING : ParagraphMode.LENS_PARAGRAPHING : ParagraphMode.NONE) != null;
}
}
