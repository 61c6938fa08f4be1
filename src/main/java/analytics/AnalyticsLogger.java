package analytics;

import app.model2.AppUser;

/**
 * What one user did to another (LIKED_YOU, MATCHES, ...): the same notice as the app's AppHelpers.sendPush.
 */
public final class AnalyticsLogger {

    public static void logEvent(AppUser fromUser, AppUser toUser, String type, String text) {
        app.utils.AppHelpers.sendPush(fromUser, toUser, type, text);
    }

    /** The time of day of a message, e.g. 14:05. */
    public static String formatTime(long time) {
        return android.text.format.DateFormat.getTimeFormat(com.brametix.app.app.Application.getInstance()).format(new java.util.Date(time));
    }

    /** Date and time, for call messages. */
    public static String formatDateTime(long time) {
        return android.text.format.DateFormat.getDateFormat(com.brametix.app.app.Application.getInstance()).format(new java.util.Date(time)) + " " + formatTime(time);
    }
}
