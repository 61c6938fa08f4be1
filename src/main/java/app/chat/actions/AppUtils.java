package app.chat.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.parse.ParseFile;

import app.model2.AppUser;

import app.startup.AdConstants;

import com.parse.ParseException;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's shared screen and data helpers.
 */
public final class AppUtils {

    /** Opens the screen and closes the current one, leaving nothing to come back to. */
    public static void goToActivity(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** A message to the user; an error stays longer. */
    public static void showMessage(Activity activity, String message, boolean isError) {
        Toast.makeText(activity, message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Whole years from the birthday to today. */
    public static int calculateAge(Date birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }

    public static void handleParseError(ParseException exception) {
        Log.e(AdConstants.TAG, "Parse error " + exception.getCode(), exception);
    }

    /** The loading dialog over the current screen and its spinner (HideDialogRunnable hides them). */
    public static Dialog loadingDialog;
    public static View loadingView;
    /** The view FadeOutAction fades out. */
    public static View fadeView;
    /** Whether a full-screen ad shows (ResetAdFlagAction clears it). */
    public static boolean adShowing;

    public static void openActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivity(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void openActivityAndClearStack(Activity activity, Class<?> target) {
        goToActivity(activity, target);
    }

    /** Opens a web page screen; the page address goes under the given key. */
    public static void openWebActivity(Activity activity, Class<?> target, String key, String url) {
        openActivityWithExtra(activity, target, key, url);
    }

    public static void startActivityWithExtras(Activity activity, Class<?> target, String key1, String value1, String key2, String value2) {
        activity.startActivity(new Intent(activity, target).putExtra(key1, value1).putExtra(key2, value2));
    }

    /** A progress dialog over the activity until hideProgress. */
    public static void setLoading(Activity activity, boolean cancelable) {
        loadingView = new ProgressBar(activity);
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(loadingView);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public static void hideProgress(Activity activity) {
        if (activity != null)
            new HideDialogRunnable(activity).run();
        else if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /** A message the user confirms; an error carries the alert icon. */
    public static void showAlert(Activity activity, String message, boolean isError) {
        new AlertDialog.Builder(activity).setIcon(isError ? android.R.drawable.ic_dialog_alert : 0)
                .setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void logError(Activity activity, ParseException exception) {
        handleParseError(exception);
    }

    public static void loadAvatar(AppUser user, ImageView imageView) {
        ParseFile avatar = user.getAvatar();
        Glide.with(imageView).load(avatar != null ? avatar.getUrl() : null).into(imageView);
    }

    public static void launchActivity(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    /** Opens the screen and closes the current one. */
    public static void navigateTo(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static void showProgress(Activity activity, boolean cancelable) {
        setLoading(activity, cancelable);
    }

    /** The image behind the uri, or null when it can't be read. */
    public static android.graphics.Bitmap getBitmapFromUri(Activity activity, android.net.Uri uri) {
        if (uri == null)
            return null;
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    // --- own profile, edit profile, photos ---

    public static void hideProgress() {
        hideProgress(null);
    }

    public static void setProgressVisible(Activity activity, boolean cancelable) {
        setLoading(activity, cancelable);
    }

    public static void showToast(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    public static void showParseError(Activity activity, ParseException exception) {
        handleParseError(exception);
        if (activity != null)
            showMessage(activity, exception.getMessage(), true);
    }

    public static void openScreen(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void openActivityWithExtra(Activity activity, Class<?> target, String key, String value) {
        activity.startActivity(new Intent(activity, target).putExtra(key, value));
    }

    public static void openActivityWithExtras(Activity activity, Class<?> target, String key1, String value1, String key2, String value2) {
        startActivityWithExtras(activity, target, key1, value1, key2, value2);
    }

    public static void startActivityWithExtra(Activity activity, Class<?> target, String key, String value) {
        openActivityWithExtra(activity, target, key, value);
    }

    /** Opens phone verification, told which screen it was opened from (e.g. "PROFILE"). */
    public static void openTab(Activity activity, String openedFrom) {
        activity.startActivity(new Intent(activity, com.brametix.app.auth.PhoneVerifyActivity.class).putExtra("VERIFY_TYPE", openedFrom));
    }

    /** The user's photo viewer, opened at the given picture. */
    public static void openPhotos(Activity activity, AppUser user, int position) {
        activity.startActivity(new Intent(activity, com.brametix.app.home.profile.PhotosViewerActivity.class)
                .putExtra("userObject", user).putExtra("position", position));
    }

    public static int getAge(Date birthday) {
        return calculateAge(birthday);
    }

    public static String formatDate(Date date) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
    }

    public static int countDigits(String text) {
        int digits = 0;
        for (char c : text.toCharArray())
            if (Character.isDigit(c))
                digits++;
        return digits;
    }

    public static int generateUid() {
        return 100000000 + new java.security.SecureRandom().nextInt(900000000);
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++)
            builder.append(chars.charAt(random.nextInt(chars.length())));
        return builder.toString();
    }

    /** Whether the url is the user's avatar. */
    public static boolean isAvatarUrl(AppUser user, String url) {
        ParseFile avatar = user.getAvatar();
        return avatar != null && avatar.getUrl() != null && avatar.getUrl().equals(url);
    }

    public static boolean isProfilePhotoSelected(AppUser user, String url) {
        return isAvatarUrl(user, url);
    }

    public static int getPopularityIcon(AppUser user) {
        return getPopularityIndicatorResource(user);
    }

    public static String getPopularityText(AppUser user) {
        return getPopularityLevelText(user);
    }

    /** The label of a stored profile code, "no answer" for an empty or unknown one. */
    private static String codeText(String code, String[] codes, int[] labels) {
        for (int i = 0; i < codes.length; i++)
            if (codes[i].equals(code))
                return common.util.AdUtils.getString(labels[i]);
        return common.util.AdUtils.getString(com.brametix.app.R.string.profile_no_answer);
    }

    public static String getRelationshipText(AppUser user) {
        return codeText(user.getRelationship(), new String[]{"CP", "SG", "TK"},
                new int[]{com.brametix.app.R.string.relation_complicated, com.brametix.app.R.string.relation_single, com.brametix.app.R.string.relation_taken});
    }

    public static String getSexualityText(AppUser user) {
        return codeText(user.getSexuality(), new String[]{"AM", "BS", "LB", "ST"},
                new int[]{com.brametix.app.R.string.sexuality_ask_me, com.brametix.app.R.string.sexuality_bisexual, com.brametix.app.R.string.sexuality_lesbian, com.brametix.app.R.string.sexuality_straight});
    }

    public static String getBodyTypeText(AppUser user) {
        return codeText(user.getBodyType(), new String[]{"AT", "AV", "BB", "ML", "SL", "EP"},
                new int[]{com.brametix.app.R.string.body_athl, com.brametix.app.R.string.body_average, com.brametix.app.R.string.body_big, com.brametix.app.R.string.body_musc, com.brametix.app.R.string.body_slim, com.brametix.app.R.string.body_extra});
    }

    public static String getLivingText(AppUser user) {
        return codeText(user.getLiving(), new String[]{"MS", "SD", "PR", "PN", "RM"},
                new int[]{com.brametix.app.R.string.living_myself, com.brametix.app.R.string.living_student, com.brametix.app.R.string.living_parents, com.brametix.app.R.string.living_partner, com.brametix.app.R.string.living_room});
    }

    public static String getHeightText(AppUser user) {
        return user.getHeight() == 0 ? common.util.AdUtils.getString(com.brametix.app.R.string.profile_no_answer) : user.getHeight() + " cm";
    }

    public static String getHangoutsText(AppUser user) {
        return android.text.TextUtils.join(", ", user.getHangouts());
    }

    public static String getLocationText(AppUser user) {
        return user.getLocation().isEmpty() ? common.util.AdUtils.getString(com.brametix.app.R.string.profile_no_answer) : user.getLocation();
    }

    /** The gender shown after name and age on the basic info row. */
    public static String getBasicInfoDetail(AppUser user) {
        return user.getGender().equals("male") ? common.util.AdUtils.getString(com.brametix.app.R.string.male)
                : user.getGender().equals("female") ? common.util.AdUtils.getString(com.brametix.app.R.string.female) : "";
    }

    /** A reference for a new payment. */
    public static long newTransactionId() {
        return System.currentTimeMillis();
    }

    public static void showWarning(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    public static void showInfo(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    /** Opens the activation of a feature bought with credits (RISE_UP, GET_MORE_VISITS, ...). */
    public static void activateBoost(Activity activity, String featureType) {
        openActivityWithExtra(activity, com.brametix.app.home.connections.FeatureActivationActivity.class, "feature_type", featureType);
    }

    public static void openPayment(Activity activity, String featureType) {
        activateBoost(activity, featureType);
    }

    public static void startWithExtras(Activity activity, Class<?> target, String key1, String value1, String key2, String value2) {
        startActivityWithExtras(activity, target, key1, value1, key2, value2);
    }

    /** Opens the screen for the given user. */
    public static void startActivityForUser(Activity activity, Class<?> target, AppUser user) {
        activity.startActivity(new Intent(activity, target).putExtra("userObject", user));
    }

    /** Popularity level (AppUser.getPopularityLevel, 0 to 4) as text. */
    public static String getPopularityLevelText(AppUser user) {
        int[] texts = {com.brametix.app.R.string.popularity_level_lowest, com.brametix.app.R.string.popularity_level_low, com.brametix.app.R.string.popularity_level_medium,
                com.brametix.app.R.string.popularity_level_high, com.brametix.app.R.string.popularity_level_highest};
        return common.util.AdUtils.getString(texts[user.getPopularityLevel()]);
    }

    public static int getPopularityIndicatorResource(AppUser user) {
        int[] icons = {com.brametix.app.R.drawable.ic_popularity_alpha_lowest, com.brametix.app.R.drawable.ic_popularity_alpha_low, com.brametix.app.R.drawable.ic_popularity_alpha_medium,
                com.brametix.app.R.drawable.ic_popularity_alpha_high, com.brametix.app.R.drawable.ic_popularity_highest_two};
        return icons[user.getPopularityLevel()];
    }

    public static String formatDate(long time, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new Date(time));
    }

    /** A boost picture for a user with no photos: the placeholder. */
    public static void showEmptyState(ImageView imageView, AppUser user) {
        imageView.setImageResource(com.brametix.app.R.drawable.ic_avatar_placeholder);
    }

    /** A boost picture for a user with photos: the avatar. */
    public static void showFilledState(ImageView imageView, AppUser user) {
        loadAvatar(user, imageView);
    }

    public static void hideLoading(Activity activity) {
        hideProgress(activity);
    }

    public static void hideLoadingDialog(Activity activity) {
        hideProgress(activity);
    }

    public static void showDialog(Activity activity, String message, boolean isError) {
        showAlert(activity, message, isError);
    }

    public static void loadAvatar(ImageView imageView, AppUser user) {
        loadAvatar(user, imageView);
    }

    /** The date the given number of days from now: when a bought feature ends. */
    public static Date toFlag(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(android.content.Context context) {
        return isNetworkAvailable(context);
    }

    /** The no-connection notice. */
    public static void showNoConnection(Activity activity) {
        showAlert(activity, activity.getString(com.brametix.app.R.string.login_no_int), true);
    }

    public static void showNoConnectionDialog(Activity activity) {
        showNoConnection(activity);
    }

    public static int generateId() {
        return generateUid();
    }

    /** Age from a dd/MM/yyyy birth date; 0 when it does not parse. */
    public static int calculateAge(String birthDate) {
        try {
            return calculateAge(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(birthDate));
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Ties the analytics and this device's installation to the user who signed up, logged in or started the app. */
    public static void setupUser(AppUser user) {
        com.brametix.app.app.Application.getInstance().getAnalytics().setUserId(user.getObjectId());
        // The user's notices (cloud function "push") go to the installations that carry the user; log-out
        // removes it and leaves "global".
        com.parse.ParseInstallation installation = com.parse.ParseInstallation.getCurrentInstallation();
        installation.put("user", user);
        installation.saveInBackground();
        com.parse.ParsePush.subscribeInBackground("global");
    }

    /** After the hangouts step of sign-up comes phone verification, then the house rules. */
    public static void goToNextStep(Activity activity, String openedFrom) {
        if ("SIGNUP".equals(openedFrom))
            openTab(activity, openedFrom);
        else
            activity.finish();
    }

    /** Shows the whole country list again. */
    public static void loadCountries(android.content.Context context, java.util.List<app.user.data.TextTriple> countries, app.ui.widgets.CountryAdapter adapter) {
        adapter.countries.clear();
        adapter.countries.addAll(countries);
        adapter.notifyDataSetChanged();
    }

    public static void hideKeyboard(Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null)
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** A one-digit field takes digits up to maxDigit and then hands the focus to the next field. */
    public static void linkNextDigitField(final android.widget.EditText field, final android.widget.EditText next, final int maxDigit) {
        field.addTextChangedListener(new app.ui.widgets.EmptyTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (s.length() == 1 && Character.isDigit(s.charAt(0)) && s.charAt(0) - '0' > maxDigit)
                    s.clear();
                else if (s.length() == 1)
                    next.requestFocus();
            }
        });
    }

    /** Delete in a one-digit field goes back to the previous field. */
    public static void linkPreviousDigitField(final android.widget.EditText field, final android.widget.EditText previous) {
        field.setOnKeyListener(new BackspaceFocusListener(previous));
    }

    public static void resetLoadingState(Activity activity) {
        hideProgress(activity);
    }

    public static void showErrorMessage(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    public static void showWarningMessage(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    public static int resolveColor(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    // --- connections list ---

    /** The toolbar's menu icon on the connections tab: the wallet. */
    public static int getUserStatus(AppUser user) {
        return com.brametix.app.R.drawable.ic_navigation_bar_wallet;
    }

    /** Users seen since this time count as online: the last hour. */
    public static Date getUpdatedSince() {
        return new Date(System.currentTimeMillis() - AdConstants.ONE_HOUR);
    }

    public static void openChat(Activity activity, AppUser user) {
        startActivityForUser(activity, com.brametix.app.home.connections.ChatActivity.class, user);
    }

    public static void openUser(Activity activity, AppUser user) {
        ActivityNavigator.openProfile(activity, user, false, (com.google.android.gms.ads.rewarded.RewardedAd) null);
    }

    public static String formatContent(String content) {
        return content;
    }

    public static void tintCompoundDrawables(android.widget.TextView view, int colorRes) {
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(view,
                android.content.res.ColorStateList.valueOf(resolveColor(view.getContext(), colorRes)));
    }

    public static void loadDefaultAvatar(ImageView imageView) {
        imageView.setImageResource(com.brametix.app.R.drawable.ic_avatar_placeholder);
    }

    // --- nearby people ---

    /** The toolbar's menu icon on the nearby tab (PopularityActivity opens from it): the popularity icon. */
    public static int countActiveFilters(AppUser user) {
        return getPopularityIcon(user);
    }

    public static int getNearbyTitle(AppUser user) {
        return getPopularityIcon(user);
    }

    /** Users seen since this time count as online: the last hour. */
    public static Date getOnlineSince() {
        return new Date(System.currentTimeMillis() - AdConstants.ONE_HOUR);
    }

    /** The heart of the match screens beats. */
    public static void animateHeart(ImageView imageView) {
        android.animation.ObjectAnimator beat = android.animation.ObjectAnimator.ofPropertyValuesHolder(imageView,
                android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 1f, 1.2f),
                android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 1f, 1.2f));
        beat.setDuration(600);
        beat.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
        beat.setRepeatMode(android.animation.ObjectAnimator.REVERSE);
        beat.start();
    }

    public static void dismissProgress(Activity activity) {
        hideProgress(activity);
    }

    public static void hideProgressDialog(Activity activity) {
        hideProgress(activity);
    }

    public static void showLoading(Activity activity, boolean cancelable) {
        setLoading(activity, cancelable);
    }

    public static void showError(Activity activity, String message, boolean isError) {
        showMessage(activity, message, isError);
    }

    /** The label of a hangout key (R.array.hangout_keys), or the key when it has none. */
    public static String getHangoutName(String key) {
        android.content.res.Resources resources = com.brametix.app.app.Application.getInstance().getResources();
        int index = java.util.Arrays.asList(resources.getStringArray(com.brametix.app.R.array.hangout_keys)).indexOf(key);
        return index < 0 ? key : resources.getStringArray(com.brametix.app.R.array.hangout_labels)[index];
    }

    public static void loadImageUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** The placeholder in place of a user's photo, for what the user may not see yet. */
    public static void loadPlaceholder(AppUser user, ImageView imageView) {
        imageView.setImageResource(com.brametix.app.R.drawable.ic_avatar_placeholder);
    }

    public static void loadProfilePhoto(AppUser user, ImageView imageView) {
        loadAvatar(user, imageView);
    }

    public static void loadUserAvatar(AppUser user, ImageView imageView) {
        loadAvatar(user, imageView);
    }

    public static void loadUserImage(AppUser user, ImageView imageView) {
        loadAvatar(user, imageView);
    }

    public static void openDialer(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phoneNumber)));
    }

    public static void openWhatsApp(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("whatsapp://send?phone=" + phoneNumber)));
    }

    public static void openProfile(Activity activity, AppUser user) {
        openUser(activity, user);
    }

    public static void openUserDetail(Activity activity, AppUser user) {
        openUser(activity, user);
    }

    /** Premium is needed: the premium payment. */
    public static void showPremiumDialog(Activity activity, AppUser user) {
        openActivityWithExtra(activity, com.brametix.app.home.payments.PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM");
    }

    // --- chat and the other user's profile ---

    /** The chat with the user. */
    public static void openMessages(Activity activity, AppUser user) {
        openChat(activity, user);
    }

    /** The user's photos, opened at the given picture. */
    public static void openProfile(Activity activity, AppUser user, int position) {
        openPhotos(activity, user, position);
    }

    /** A picture from a local path or a url. */
    public static void loadImage(String pathOrUrl, ImageView imageView) {
        Glide.with(imageView).load(pathOrUrl).into(imageView);
    }

    /** A hangout key as shown in a message (its label). */
    public static String formatMessage(String text) {
        return getHangoutName(text);
    }

    public static String formatMessageText(String text) {
        return formatMessage(text);
    }

    // --- hangout spots ---

    public static void setAvatar(AppUser user, ImageView imageView) {
        loadAvatar(user, imageView);
    }

    /** A hangout key as shown to the user. */
    public static String formatText(String hangout) {
        return getHangoutName(hangout);
    }

    public static void openActivity(Activity activity, Class<?> target, String key1, String value1, String key2, String value2) {
        startActivityWithExtras(activity, target, key1, value1, key2, value2);
    }

    /** The user's picture behind a live screen's layout. */
    public static void loadBackground(ImageView imageView, AppUser user) {
        loadAvatar(user, imageView);
    }

    public static boolean isInternetAvailable(Activity activity) {
        return isNetworkAvailable(activity);
    }

    // --- home's profile checks ---

    public static void showProfile(Activity activity, AppUser user) {
        openProfile(activity, user);
    }

    public static void dismissLoading(Activity activity) {
        hideProgress(activity);
    }

    public static void showError(Activity activity, ParseException exception) {
        showParseError(activity, exception);
    }

    /** Sends the user to add a phone number, told it comes from the profile ("PROFILE"). */
    public static void trackScreen(Activity activity, String openedFrom) {
        openTab(activity, openedFrom);
    }
}
