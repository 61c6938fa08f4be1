package app.utils;

import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

/**
 * The app's shared helpers: the page indicator's geometry, the status bar, countries, times and notices.
 */
public class AppHelpers {

    /**
     * Centre of the dot at position along the row, measured from the start of the drawing area.
     */
    public static int dotCenter(IndicatorOptions options, int position) {
        return options.radius + position * (options.radius * 2 + options.padding);
    }

    /** Paints the status bar with the colour resource. */
    public static void setStatusBarColor(android.app.Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, colorRes));
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setLightStatusBar(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark status bar. */
    public static void setDarkStatusBar(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The window draws the status bar background, so its colour can be set. */
    public static void drawSystemBarBackgrounds(android.app.Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Every region libphonenumber knows: name in the current language, ISO code, dial code. */
    public static com.client.app.ui.widgets.CountryList countries(android.content.Context context) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        com.client.app.ui.widgets.CountryList countries = new com.client.app.ui.widgets.CountryList();
        for (String iso : util.getSupportedRegions())
            countries.add(new app.user.data.TextTriple(new java.util.Locale("", iso).getDisplayCountry(), iso, "+" + util.getCountryCodeForRegion(iso)));
        java.util.Collections.sort(countries, new java.util.Comparator<app.user.data.TextTriple>() {
            @Override
            public int compare(app.user.data.TextTriple a, app.user.data.TextTriple b) {
                return a.first.compareTo(b.first);
            }
        });
        return countries;
    }

    /** How long ago the time (ms) was, e.g. "5 minutes ago". */
    public static CharSequence timeAgo(long time) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(time);
    }

    /** Asks the server (cloud function "push") to notify the user to, from the user from, of type (FAVORITED_YOU, ...). */
    public static void sendPush(app.model2.AppUser from, app.model2.AppUser to, String type, String extra) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("fromUserId", from.getObjectId());
        params.put("toUserId", to.getObjectId());
        params.put("type", type);
        params.put("extra", extra);
        com.parse.ParseCloud.callFunctionInBackground("push", params);
    }

    /** The date and time (ms) for a list row. */
    public static String formatDateTime(long time) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(new java.util.Date(time));
    }
}
