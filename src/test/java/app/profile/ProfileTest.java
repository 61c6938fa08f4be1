/*
 * Robolectric tests of the logged-in user's own profile screens, run against the local test
 * server. Each test starts with setUp, which creates a user with credit, phone, drinking and
 * language fields set, passes the launcher and opens home's profile tab. From there the tests
 * drive the profile tab, edit profile with its field dialogs, basic info, report/block, the photo
 * viewer, uploads, phone removal and language change. The tests click real views and dialog
 * buttons, idle the main looper so posted work runs, and then read server state with fresh REST
 * queries through Server.rest, mostly inside Server.waitFor conditions because saves are
 * asynchronous.
 */
package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.PhoneVerifyActivity;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.popularity.PopularityActivity;
import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.home.profile.PhotosViewerActivity;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.brametix.app.home.uploads.UploadsActivity;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Locale;

import app.chat.list.ProfilePhotosAdapter;
import app.crush.gallery.GalleryFragment;
import app.model2.AppUser;
import app.profile.listeners.MyProfileFragment;
import app.ui.widgets.LanguageAdapter;
import app.ui.widgets.PhotoAdapter;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Server-side user JSON; its objectId and username drive the queries and the name built in
     * basicInfoChangesNameAndGender.
     */
    private JSONObject me;
    /**
     * Home as set up by setUp with the profile tab selected; several tests read the intents it
     * starts.
     */
    private HomeActivity home;

    /** A complete user (credit 7, not premium, not verified) logs in; the launcher routes to home. */
    @Before
    public void setUp() throws Exception {
        // The server must be up before the user is created and logged in.
        Server.up();
        // These stored values are what later assertions compare against: credit 7 on the tab, the
        // drinking code in edit profile, the full phone number, and "fr" as the language to change
        // from.
        me = Server.newUser(new JSONObject().put("name", "Sam Lee").put("gender", "male").put("credit", 7)
                .put("house_rules", true).put("hangouts", new org.json.JSONArray().put("coffee"))
                .put("profile_drinking", "DD").put("profile_language", "fr").put("phone_number", "5551234")
                .put("phone_number_full", "+15551234").put("country_code", "US").put("country_dial_code", "+1"));
        Server.logIn(me);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waits for the launcher to start its next screen; the intent is only peeked here and
        // consumed on the next line.
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The started intent is used without checking its class; the tests assume it targets home.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.navigation_profile).performClick();
        // Lets the tab switch and its fragment transaction run, so profileTab() can find the
        // fragment by tag.
        idle();
    }

    /**
     * Runs tasks posted to the main looper, such as dialog button handlers and fragment commits.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent and returns its target class name, or null when nothing
     * started.
     */
    private String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * A fresh GET each call, so assertions see what the server stored rather than the app's local
     * copy.
     */
    private JSONObject stored() throws Exception {
        return Server.rest("GET", "users/" + me.getString("objectId"), null);
    }

    /** The profile tab's fragment, as home shows it. */
    private MyProfileFragment profileTab() {
        // Returns null if the tab fragment has not been added yet, which is why setUp idles after
        // selecting it.
        return (MyProfileFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.MY_PROFILE);
    }

    /** The profile tab shows credit, premium and verification, and its buttons open their screens. */
    @Test
    public void profileTabShowsStateAndOpensScreens() throws Exception {
        MyProfileFragment profile = profileTab();
        // Credit 7 from setUp; elementTwo shows activate because the user is not premium, and the
        // banner asks to verify because the user is not verified.
        assertEquals("7", profile.elementOneSubtitle.getText().toString());
        assertEquals(home.getString(R.string.activate), profile.elementTwoSubtitle.getText().toString());
        assertEquals(home.getString(R.string.verify_account), profile.bannerText.getText().toString());
        // next(home) consumes each intent, so every assertion reads only the screen started by the
        // click before it.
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

    /** Edit profile, opened by the profile tab's toolbar action. */
    private EditProfileActivity openEditProfile() {
        // Clicking filterView on home opens edit profile; the intent is consumed to build the
        // activity.
        home.filterView.performClick();
        return Robolectric.buildActivity(EditProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** A field dialog preselects the stored code, saves the choice on OK; cancel saves nothing. */
    @Test
    public void editProfileDialogPreselectsAndSaves() throws Exception {
        EditProfileActivity edit = openEditProfile();
        // The drinking code stored in setUp is expected to show as the drink_do_not text.
        assertEquals(edit.getString(R.string.drink_do_not), edit.drinkingText.getText().toString());
        edit.findViewById(R.id.editMyProfile_drinking).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must open with the stored choice already checked.
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.drink_do_not)).isChecked());
        dialog.findViewById(R.id.drink_socially).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(edit.getString(R.string.drink_socially), edit.drinkingText.getText().toString());
        // The save goes to the server asynchronously, so the test waits until the stored code
        // changes.
        Server.waitFor(() -> "DS".equals(stored().optString("profile_drinking")));

        edit.findViewById(R.id.editMyProfile_height).performClick();
        AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(height).setText("180");
        // Cancel must discard the typed 180: the local height stays 0 and the server never gets
        // the field.
        height.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, edit.currentUser.getHeight());
        assertFalse(stored().has("profile_body_height"));

        // More digits than a number holds are ignored, as too few are.
        edit.findViewById(R.id.editMyProfile_height).performClick();
        AlertDialog tooLong = (AlertDialog) ShadowDialog.getLatestDialog();
        // Eleven digits; confirming with OK must still leave the height at 0, the same as a
        // cancel.
        editText(tooLong).setText("99999999999");
        tooLong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, edit.currentUser.getHeight());
    }

    /** Basic info changes the name (after its checks) and the gender, saved. */
    @Test
    public void basicInfoChangesNameAndGender() throws Exception {
        EditProfileActivity edit = openEditProfile();
        edit.findViewById(R.id.editMyProfile_basicInfo).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.basic_info).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editText(dialog);
        // An @ in the name is rejected with a toast, and the dialog is reopened below for a valid
        // name.
        input.setText("a@b");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(info.getString(R.string.name_must_not_containt_arobase), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.basic_info).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name also makes the username, which is unique on the server.
        String name = "Ann " + me.getString("username").substring(1, 9).replaceAll("[0-9]", "x");
        editText(dialog).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The screen shows the new name right away; the server check waits until the gender click
        // below has also saved.
        assertEquals(name, ((TextView) info.findViewById(R.id.textName)).getText().toString());
        info.findViewById(R.id.gender_female).performClick();
        // Both fields are read on each poll, so the wait ends only once name and gender are both
        // stored.
        Server.waitFor(() -> name.equals(stored().optString("name")) && "female".equals(stored().optString("gender")));
    }

    /** A reason or block is required; a report is saved once per pair; block adds to the blocked list. */
    @Test
    public void reportAndBlockAnotherUser() throws Exception {
        JSONObject other = Server.newUser(new JSONObject().put("name", "Other"));
        // A pointer carrying only the other user's objectId, passed as the activity's "userObject"
        // extra.
        AppUser otherUser = ParseObject.createWithoutData(AppUser.class, other.getString("objectId"));
        Intent intent = new Intent(home, ReportBlockActivity.class).putExtra("userObject", otherUser);

        ReportBlockActivity report = Robolectric.buildActivity(ReportBlockActivity.class, intent).setup().get();
        // Submitting with neither a reason nor block chosen only shows a toast and stays open.
        report.findViewById(R.id.report_submit).performClick();
        assertEquals(report.getString(R.string.select_report_or_block), ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.report_spam).performClick();
        report.findViewById(R.id.report_submit).performClick();
        final ReportBlockActivity first = report;
        // A successful submit finishes the activity, which marks the report as sent.
        Server.waitFor(first::isFinishing);
        // Matches Report rows whose to_author points to the other user; exactly one must exist.
        String where = java.net.URLEncoder.encode(new JSONObject().put("to_author", new JSONObject().put("__type", "Pointer")
                .put("className", "_User").put("objectId", other.getString("objectId"))).toString(), "UTF-8");
        assertEquals(1, Server.rest("GET", "classes/Report?where=" + where, null).getJSONArray("results").length());

        // A second report screen for the same user, this time with a different reason.
        report = Robolectric.buildActivity(ReportBlockActivity.class, intent).setup().get();
        report.findViewById(R.id.report_scam).performClick();
        report.findViewById(R.id.report_submit).performClick();
        // The duplicate is refused with already_reported and no second Report row is created.
        Server.waitFor(() -> report(ShadowToast.getTextOfLatestToast()).equals(report(home.getString(R.string.already_reported))));
        assertEquals(1, Server.rest("GET", "classes/Report?where=" + where, null).getJSONArray("results").length());

        // report_none clears the reason, so this submit only blocks.
        report.findViewById(R.id.report_none).performClick();
        report.findViewById(R.id.report_block_layout).performClick();
        report.findViewById(R.id.report_submit).performClick();
        final ReportBlockActivity third = report;
        Server.waitFor(third::isFinishing);
        // Blocking stores the other user as the first entry of the current user's blockedUsers.
        assertEquals(other.getString("objectId"), stored().getJSONArray("blockedUsers").getJSONObject(0).getString("objectId"));
    }

    /**
     * Builds the REST pointer JSON used in where clauses and relation operations.
     */
    private static JSONObject pointer(String className, String id) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
    }

    /** The pictures in the user's "avatars" relation, on the server. */
    private JSONArray avatars() throws Exception {
        // A $relatedTo query returns the Picture rows in the user's avatars relation, not every
        // Picture the user authored.
        String where = new JSONObject().put("$relatedTo", new JSONObject().put("object", pointer("_User", me.getString("objectId")))
                .put("key", "avatars")).toString();
        return Server.rest("GET", "classes/Picture?where=" + URLEncoder.encode(where, "UTF-8"), null).getJSONArray("results");
    }

    /** Binds row i of the edit screen's photo strip and taps it; returns the viewer it opens. */
    private PhotosViewerActivity openPhoto(EditProfileActivity edit, String name) throws Exception {
        // Finds the strip index whose file URL ends with the name; an absent name runs past the
        // end and throws.
        int i = 0;
        while (!edit.photos.get(i).getFile().getUrl().endsWith(name))
            i++;
        // The holder is created and bound directly, without layout, so a row exists to click.
        ProfilePhotosAdapter.ProfilePhotoViewHolder row = (ProfilePhotosAdapter.ProfilePhotoViewHolder) edit.photoAdapter.onCreateViewHolder(edit.photosRecycler, 0);
        edit.photoAdapter.onBindViewHolder(row, i);
        row.photo.performClick();
        PhotosViewerActivity viewer = Robolectric.buildActivity(PhotosViewerActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The viewer loads its pictures asynchronously; only when all have loaded can the opened
        // index be checked against the tapped name.
        Server.waitFor(() -> viewer.pictures.size() == edit.photos.size());
        assertTrue(viewer.pictures.get(viewer.index).getFile().getUrl().endsWith(name));
        return viewer;
    }

    /** The viewer opens on the tapped picture (the edit screen lists the avatar first), sets it as the avatar and deletes another, each after its confirmation. */
    @Test
    public void photosViewerSetsAvatarAndDeletes() throws Exception {
        JSONArray pictures = new JSONArray();
        // Creates a.jpg and b.jpg as approved normal Pictures authored by the user and collects
        // pointers to them.
        for (String name : new String[]{"a.jpg", "b.jpg"})
            pictures.put(pointer("Picture", Server.rest("POST", "classes/Picture", new JSONObject().put("author", pointer("_User", me.getString("objectId")))
                    .put("file", file(name)).put("fileType", "image").put("fileStatus", "approved").put("fileRole", "normal")).getString("objectId")));
        // Makes b.jpg the avatar and adds both Pictures to the avatars relation in one update.
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject().put("avatar", file("b.jpg"))
                .put("avatars", new JSONObject().put("__op", "AddRelation").put("objects", pictures)));
        // Refreshes the SDK's current user so edit profile sees the server-side changes.
        ParseUser.getCurrentUser().fetch();
        EditProfileActivity edit = openEditProfile();
        Server.waitFor(() -> edit.photos.size() == 2);

        PhotosViewerActivity viewer = openPhoto(edit, "a.jpg");
        viewer.findViewById(R.id.photos_viewer_options).performClick();
        viewer.bottomSheet.findViewById(R.id.make_default).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.waitFor(() -> stored().getJSONObject("avatar").getString("url").endsWith("a.jpg"));
        // Finished so the next openPhoto reads a fresh intent from edit profile.
        viewer.finish();

        PhotosViewerActivity second = openPhoto(edit, "b.jpg");
        second.findViewById(R.id.photos_viewer_options).performClick();
        second.bottomSheet.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirmation, b.jpg leaves the relation, leaving only a.jpg.
        Server.waitFor(() -> avatars().length() == 1);
        assertTrue(avatars().getJSONObject(0).getJSONObject("file").getString("url").endsWith("a.jpg"));
        // Measuring and laying out makes the RecyclerView create its children, so the child count
        // shows what is actually displayed after the delete.
        second.recyclerView.measure(0, 0);
        second.recyclerView.layout(0, 0, 480, 800);
        assertEquals(1, second.adapter.getItemCount());
        assertEquals(1, second.recyclerView.getChildCount());
    }

    private static JSONObject file(String name) throws Exception {
        // A REST File JSON whose URL points at the test server's files path.
        return new JSONObject().put("__type", "File").put("name", name).put("url", Server.URL + "files/brametix/" + name);
    }

    /** Photos from the gallery and the camera go into the selected strip and upload as the user's Pictures. */
    @Test
    public void uploadsFromGalleryAndCamera() throws Exception {
        profileTab().promoBadge.performClick();
        UploadsActivity uploads = Robolectric.buildActivity(UploadsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        TextView tab = uploads.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text);
        // The first tab is selected on open, so it is expected in bold and black.
        assertEquals(Typeface.BOLD, tab.getTypeface().getStyle());
        assertEquals(ContextCompat.getColor(uploads, R.color.black), tab.getCurrentTextColor());
        GalleryFragment gallery = (GalleryFragment) uploads.pagerAdapter.fragments.get(0);
        RecyclerView grid = gallery.getView().findViewById(R.id.gallery_photos);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes behind the content URI, so reading the picked image returns data.
        shadowOf(uploads.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Tile 1 opens the system picker; its result is delivered as if an image had been chosen.
        tile(gallery, grid, 1).performClick();
        Intent pick = shadowOf(uploads).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(uploads).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // Tile 0 opens the camera; no camera runs in the test, so the file at the fragment's
        // photoUri is written by hand before the result is delivered.
        tile(gallery, grid, 0).performClick();
        Intent capture = shadowOf(uploads).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shot = new File(gallery.photoUri.getPath());
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), new byte[]{4, 5, 6});
        // The result carries no data; the screen is expected to take the shot from photoUri.
        shadowOf(uploads).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
        // The picked image and the shot both land in the selected strip, with the shot second.
        assertEquals(2, uploads.photosAdapter.getItemCount());
        assertEquals(shot.getPath(), uploads.photoPaths.get(1));

        uploads.addButton.performClick();
        // The screen finishes once the upload is done, so finishing is the signal to query the
        // server.
        Server.waitFor(uploads::isFinishing);
        JSONArray stored = avatars();
        // Both uploads are in the avatars relation as pending Pictures authored by the user.
        assertEquals(2, stored.length());
        for (int i = 0; i < 2; i++) {
            assertEquals("pending", stored.getJSONObject(i).getString("fileStatus"));
            assertEquals(me.getString("objectId"), stored.getJSONObject(i).getJSONObject("author").getString("objectId"));
        }
    }

    private static View tile(GalleryFragment gallery, RecyclerView grid, int position) {
        // Creates a holder of the view type at the position and binds it, returning the clickable
        // layout without laying out the grid.
        PhotoAdapter.PhotoViewHolder holder = (PhotoAdapter.PhotoViewHolder) gallery.adapter.onCreateViewHolder(grid, gallery.adapter.getItemViewType(position));
        gallery.adapter.onBindViewHolder(holder, position);
        return holder.layout;
    }

    /** The phone number is removed after confirmation; then the add-phone button opens phone verification. */
    @Test
    public void removePhoneThenAddPhoneOpensVerification() throws Exception {
        EditProfileActivity edit = openEditProfile();
        // Shows the full number stored in setUp.
        assertEquals("+15551234", edit.phoneNumberText.getText().toString());
        edit.phoneNumberEdit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The "x" fallback covers a missing or null field, so the wait ends only when both fields
        // are stored as empty strings.
        Server.waitFor(() -> stored().optString("phone_number", "x").isEmpty() && stored().optString("phone_number_full", "x").isEmpty());
        // The add button appears once the removal has saved.
        Server.waitFor(() -> edit.cellphoneAddButton.getVisibility() == View.VISIBLE);
        assertEquals(edit.getString(R.string.add_phone_number_profile), edit.phoneNumberText.getText().toString());
        edit.cellphoneAddButton.performClick();
        Intent verify = shadowOf(edit).getNextStartedActivity();
        assertEquals(PhoneVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The verification screen is opened in PROFILE mode.
        assertEquals("PROFILE", verify.getStringExtra("VERIFY_TYPE"));
    }

    /** A language chosen in edit profile is saved to the user, and the app restarts in it. */
    @Test
    public void changeLanguageSavesAndRestarts() throws Exception {
        // Sets a French default locale to match the "fr" stored in setUp, so the switch to English
        // can be seen.
        Locale.setDefault(Locale.FRENCH);
        EditProfileActivity edit = openEditProfile();
        edit.languageLayout.performClick();
        RecyclerView list = edit.languagesDialog.findViewById(R.id.lang_rv);
        // Row 0 is created and bound directly and then clicked; the assertions expect it to be
        // English.
        LanguageAdapter.LanguageHolder row = edit.languageAdapter.onCreateViewHolder(list, 0);
        edit.languageAdapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // The restart prompt appears after the choice is saved, so the checks below run once that
        // dialog shows.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("en", stored().getString("profile_language"));
        // The process default locale is switched as well as the stored field.
        assertEquals("en", Locale.getDefault().getLanguage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming restarts the app at the launcher.
        Intent restart = shadowOf(edit).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, restart).setup().get();
        // The restarted app takes the user's language as its own.
        Server.waitFor(() -> "en".equals(splash.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null)));
    }

    /**
     * The first EditText found depth-first in the dialog's window, or null if it has none.
     */
    private static EditText editText(Dialog dialog) {
        return find(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first recursive search that returns the first EditText reached, checking each child
     * subtree in index order.
     */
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
        // String.valueOf turns a null toast text into "null", so the comparison in the wait
        // condition cannot throw.
        return String.valueOf(text);
    }
}
