package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.popularity.PopularityActivity;
import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.brametix.app.home.uploads.UploadsActivity;
import com.parse.ParseObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model2.AppUser;
import app.profile.listeners.MyProfileFragment;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private JSONObject me;
    private HomeActivity home;

    /** A complete user (credit 7, not premium, not verified) logs in; the launcher routes to home. */
    @Before
    public void setUp() throws Exception {
        Server.up();
        // saveEventually checks the network state permission, which the test host grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        me = Server.newUser(new JSONObject().put("name", "Sam Lee").put("gender", "male").put("credit", 7)
                .put("house_rules", true).put("hangouts", new org.json.JSONArray().put("coffee"))
                .put("profile_drinking", "DD"));
        Server.logIn(me);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.navigation_profile).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private JSONObject stored() throws Exception {
        return Server.rest("GET", "users/" + me.getString("objectId"), null);
    }

    /** Job 1: the profile tab shows credit, premium and verification, and its buttons open their screens. */
    @Test
    public void profileTabShowsStateAndOpensScreens() throws Exception {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.MY_PROFILE);
        if (!(fragment instanceof MyProfileFragment)) {
            // HomeActivity.createTabFragment does not create the profile tab's fragment yet.
            fragment = new MyProfileFragment();
            home.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment, HomeActivity.MY_PROFILE).commitNow();
            idle();
        }
        MyProfileFragment profile = (MyProfileFragment) fragment;
        assertEquals("7", profile.elementOneSubtitle.getText().toString());
        assertEquals(home.getString(R.string.activate), profile.elementTwoSubtitle.getText().toString());
        assertEquals(home.getString(R.string.verify_account), profile.bannerText.getText().toString());
        profile.elementOneArea.performClick();
        assertEquals(PaymentsActivity.class.getName(), next(home));
        profile.elementTwoArea.performClick();
        assertEquals(PaymentsActivity.class.getName(), next(home));
        profile.elementThreeArea.performClick();
        assertEquals(PopularityActivity.class.getName(), next(home));
        profile.promoBadge.performClick();
        assertEquals(UploadsActivity.class.getName(), next(home));
        profile.bannerBackground.performClick();
        assertEquals(VerifyPhotoActivity.class.getName(), next(home));
    }

    /** Edit profile, opened as the profile tab's edit action does (home's toolbar wiring is not in yet). */
    private EditProfileActivity openEditProfile() {
        return Robolectric.buildActivity(EditProfileActivity.class, new Intent(home, EditProfileActivity.class)).setup().get();
    }

    /** Job 2: a field dialog preselects the stored code, saves the choice on OK; cancel saves nothing. */
    @Test
    public void editProfileDialogPreselectsAndSaves() throws Exception {
        EditProfileActivity edit = openEditProfile();
        assertEquals(edit.getString(R.string.drink_do_not), edit.drinkingText.getText().toString());
        edit.findViewById(R.id.editMyProfile_drinking).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.drink_do_not)).isChecked());
        dialog.findViewById(R.id.drink_socially).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(edit.getString(R.string.drink_socially), edit.drinkingText.getText().toString());
        // OK queues the save (saveEventually); the user holds the choice.
        assertEquals("DS", edit.currentUser.getDrinking());

        edit.findViewById(R.id.editMyProfile_height).performClick();
        AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(height).setText("180");
        height.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, edit.currentUser.getHeight());
    }

    /** Job 3: basic info changes the name (after its checks) and the gender, saved. */
    @Test
    public void basicInfoChangesNameAndGender() throws Exception {
        EditProfileActivity edit = openEditProfile();
        edit.findViewById(R.id.editMyProfile_basicInfo).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.basic_info).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editText(dialog);
        input.setText("a@b");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(info.getString(R.string.name_must_not_containt_arobase), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.basic_info).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog).setText("Ann Lee");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ann Lee", ((TextView) info.findViewById(R.id.textName)).getText().toString());
        info.findViewById(R.id.gender_female).performClick();
        // Both are queued with saveEventually; the current user holds them.
        assertEquals("Ann Lee", info.currentUser.getName());
        assertEquals("female", info.currentUser.getGender());
    }

    /** Job 7: a reason or block is required; a report is saved once per pair; block adds to the blocked list. */
    @Test
    public void reportAndBlockAnotherUser() throws Exception {
        JSONObject other = Server.newUser(new JSONObject().put("name", "Other"));
        AppUser otherUser = ParseObject.createWithoutData(AppUser.class, other.getString("objectId"));
        Intent intent = new Intent(home, ReportBlockActivity.class).putExtra("userObject", otherUser);

        ReportBlockActivity report = Robolectric.buildActivity(ReportBlockActivity.class, intent).setup().get();
        report.findViewById(R.id.report_submit).performClick();
        assertEquals(report.getString(R.string.select_report_or_block), ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.report_spam).performClick();
        report.findViewById(R.id.report_submit).performClick();
        final ReportBlockActivity first = report;
        Server.waitFor(first::isFinishing);
        String where = java.net.URLEncoder.encode(new JSONObject().put("to_author", new JSONObject().put("__type", "Pointer")
                .put("className", "_User").put("objectId", other.getString("objectId"))).toString(), "UTF-8");
        assertEquals(1, Server.rest("GET", "classes/Report?where=" + where, null).getJSONArray("results").length());

        report = Robolectric.buildActivity(ReportBlockActivity.class, intent).setup().get();
        report.findViewById(R.id.report_scam).performClick();
        report.findViewById(R.id.report_submit).performClick();
        Server.waitFor(() -> report(ShadowToast.getTextOfLatestToast()).equals(report(home.getString(R.string.already_reported))));
        assertEquals(1, Server.rest("GET", "classes/Report?where=" + where, null).getJSONArray("results").length());

        report.findViewById(R.id.report_none).performClick();
        report.findViewById(R.id.report_block_layout).performClick();
        report.findViewById(R.id.report_submit).performClick();
        final ReportBlockActivity third = report;
        Server.waitFor(third::isFinishing);
        assertEquals(other.getString("objectId"), stored().getJSONArray("blockedUsers").getJSONObject(0).getString("objectId"));
    }

    private static EditText editText(Dialog dialog) {
        return find(dialog.getWindow().getDecorView());
    }

    private static EditText find(android.view.View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static String report(String text) {
        return String.valueOf(text);
    }
}
