/*
 * Message combining several spec sub-messages, a flag, an int and an option value tagged by
 * optionCase, with presence tracked as bits of bitField. Each static setter changes a given
 * instance and sets one bit: source 0x1, detail 0x4, network 0x8 and extra 0x40. SettingsBuilder
 * calls these setters on its own message. newBuilder goes through m on the default instance, and l
 * serves the runtime operations.
 */
package app.config.proto;

import ml.telemetry.proto.f1;
import ml.telemetry.proto.p2;
import ml.telemetry.proto.y2;

public final class Settings extends f1<Settings, SettingsBuilder> implements p2 {
    private static final Settings DEFAULT_INSTANCE;

    private int bitField;

    private Object option;

    private SourceSpec source;

    private boolean flag;

    private DetailSpec detail;

    private NetworkSpec network;

    private ExtraSpec extra;

    private int intValue;

    private int optionCase = 0;

    private byte memoizedIsInitialized = 2;

    static {
        Settings instance = new Settings();
        DEFAULT_INSTANCE = instance;
        f1.p(Settings.class, instance);
    }

    public static SettingsBuilder newBuilder() {
        // Relies on m() of the shared default instance returning a SettingsBuilder; the cast
        // throws otherwise.
        return (SettingsBuilder) DEFAULT_INSTANCE.m();
    }

    // Generated-message runtime dispatch, keyed by operation ordinal.
    @Override
    public final Object l(int method, Object first, Object second) {
        int operation = method - 1;
        if (operation != 0) {
            if (operation == 2) {
                return new y2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            } else if (operation == 3) {
                return new Settings();
            } else {
                if (operation == 4) {
                    return new SettingsBuilder(null);
                }
                if (operation == 5) {
                    return DEFAULT_INSTANCE;
                }
                this.memoizedIsInitialized = first == null ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }

    public final boolean hasEnabledFlag() {
        // Returns the stored Boolean only when optionCase is 5; otherwise false, even if option
        // holds another case's value.
        if (this.optionCase == 5) {
            return ((Boolean) this.option).booleanValue();
        }
        return false;
    }

    public final boolean hasAlternateFlag() {
        // Same rule for case 6: any other optionCase gives false.
        if (this.optionCase == 6) {
            return ((Boolean) this.option).booleanValue();
        }
        return false;
    }

    public static void setExtra(Settings settings, ExtraSpec value) {
        // Throws NullPointerException on null before anything is stored, so extra and bitField
        // stay unchanged.
        value.getClass();
        settings.extra = value;
        // Marks extra present; e.g. a bitField of 0x1 becomes 0x41.
        settings.bitField |= 0x40;
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSource(Settings settings, SourceSpec value) {
        settings.source = value;
        settings.bitField |= 1;
    }

    public static void setDetail(Settings settings, DetailSpec value) {
        settings.detail = value;
        settings.bitField |= 4;
    }

    public static void setNetwork(Settings settings, NetworkSpec value) {
        settings.network = value;
        settings.bitField |= 8;
    }

    public final boolean hasIntValue() {
        // getIntValue returns the field whether or not bit 0x80 is set.
        return (bitField & 0x80) != 0;
    }

    public final int getIntValue() {
        return intValue;
    }
}
