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
    public static final String AD_UNIT_ID = adUnitId;

    /** A user not updated for this long shows as away (orange), for OFFLINE_AFTER_MS as offline. */
    public static final long AWAY_AFTER_MS = 10 * 60 * 1000L;
    public static final long OFFLINE_AFTER_MS = ONE_HOUR;

    /** Google's sample rewarded ad unit. */
    public static final String TEST_REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    /** The chat's status line: seen within onlineThreshold is online, else "online ... ago". */
    public static final long onlineThreshold = AWAY_AFTER_MS;
    public static final long awayThreshold = OFFLINE_AFTER_MS;

    /** The hangout-spot feed's status dot: red after RED_THRESHOLD, orange after ORANGE_THRESHOLD. */
    public static final long RED_THRESHOLD = OFFLINE_AFTER_MS;
    public static final long ORANGE_THRESHOLD = AWAY_AFTER_MS;
}
