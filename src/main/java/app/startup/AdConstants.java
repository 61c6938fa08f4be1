package app.startup;

/**
 * Constants shared across the app: the log tag, the online-status thresholds and the ad units.
 */
public final class AdConstants {
    public static final String TAG = "Brametix";

    public static final long ONE_HOUR = 60 * 60 * 1000L;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    public static final String encryptionKey = "YOUR_FLUTTERWAVE_ENCRYPTION_KEY";
    public static final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
}
