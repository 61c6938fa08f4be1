/*
 * Robolectric tests of the photo and selfie verification flow, run against the local test server.
 * Each test starts where setUp leaves it, on the verification chooser, then walks chooser, intro
 * screen, permission grant and camera screen through the helpers openCamera and capture. The
 * static CameraView.scene bitmap supplies the image the camera returns, and tearDown clears it.
 * Results are checked through the started intents, the latest toast or dialog, and REST queries
 * for the user's Picture rows and user fields.
 */
package app.home.verify;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;
import com.wonderkiln.camerakit.CameraView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo and selfie verification, from the launcher with a logged-in user who is not verified yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyPhotoTest {
    /**
     * Order matters in deniedPermissionShowsMessage, where the grant results array is matched to
     * these by index, so CAMERA is the third entry.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Server-side user JSON from Server.newUser; its objectId and sessionToken feed the REST
     * queries below.
     */
    private JSONObject user;
    /**
     * Built fresh in each setUp; clickChooser clicks its buttons and next() reads the intents it
     * starts.
     */
    private VerifyChooserActivity chooser;

    @Before
    public void setUp() throws Exception {
        // The server must be up before a user can be created or logged in.
        Server.up();
        // The user has hangouts and house_rules set; the test then expects the launcher to route
        // this user to the verification chooser.
        user = Server.newUser(new JSONObject().put("hangouts", new JSONArray().put("coffee")).put("house_rules", true));
        Server.logIn(user);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The launcher starts its next screen asynchronously, so the test waits for a started
        // intent before next() consumes it.
        Server.waitFor(() -> startedName(splash) != null);
        chooser = next(splash, VerifyChooserActivity.class);
    }

    @After
    public void tearDown() {
        // The field is static, so a bitmap set by one test would otherwise still be returned by
        // the camera in the next.
        CameraView.scene = null;
    }

    /** A posing face is captured, shown, sent: the JPEG uploads, a pending "profile" Picture and the user's fields are saved. */
    @Test
    public void photoThatPassesIsUploaded() throws Exception {
        grant();
        // Right eye closed, left eye open, smiling; this combination is expected to pass
        // detection.
        CameraView.scene = face(false, true, true);
        VerifyPhotoCapturedActivity captured = capture(true);
        assertNotNull(captured.userImage.getDrawable());

        captured.sendButton.performClick();
        // A pending photo is expected to route home; startedName peeks, so the intent stays
        // queued.
        Server.waitFor(() -> HomeActivity.class.getName().equals(startedName(captured)));
        // onlyPicture also asserts that exactly one Picture exists, so a duplicate upload fails
        // here.
        JSONObject picture = onlyPicture();
        assertEquals("profile", picture.getString("fileRole"));
        assertEquals("pending", picture.getString("fileStatus"));
        JSONObject saved = Server.rest("GET", "users/" + user.getString("objectId"), null);
        // Uploading alone does not mark the user verified while the Picture is still pending.
        assertFalse(saved.getBoolean("photo_verified"));
        assertEquals(picture.getJSONObject("file").getString("name"), saved.getJSONObject("avatar").getString("name"));
        assertEquals(picture.getJSONObject("file").getString("name"), saved.getJSONObject("photo_verified_file").getString("name"));
    }

    /** Images that fail detection show why and upload nothing. */
    @Test
    public void photoThatFailsShowsItsFailure() throws Exception {
        grant();
        // Both eyes closed; the same face otherwise, so only the eye state makes detection fail.
        CameraView.scene = face(false, false, true);
        VerifyPhotoCapturedActivity captured = capture(true);
        captured.sendButton.performClick();
        Server.waitFor(() -> captured.getString(R.string.verify_not_copied).equals(ShadowToast.getTextOfLatestToast()));

        // A blank 20×20 image is below the 32-pixel minimum the expected toast names, so detection
        // rejects it before any face check.
        CameraView.scene = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // capture() clicks the same chooser again, so the second attempt goes through the full
        // flow a second time.
        VerifyPhotoCapturedActivity tiny = capture(true);
        tiny.sendButton.performClick();
        Server.waitFor(() -> "InputImage width and height should be at least 32!".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed send may leave a Picture behind.
        assertEquals(0, pictures().length());
    }

    /** A selfie uploads as a pending "selfie" Picture and the user's verification points at it. */
    @Test
    public void selfieIsUploaded() throws Exception {
        grant();
        CameraView.scene = face(false, true, true);
        // For a selfie, capture() returns the camera screen itself, because the upload starts from
        // there without a review screen.
        ActivityCapturePhoto camera = capture(false);
        Server.waitFor(() -> HomeActivity.class.getName().equals(startedName(camera)));
        assertEquals(camera.getString(R.string.photo_uploaded), ShadowToast.getTextOfLatestToast());
        JSONObject picture = onlyPicture();
        assertEquals("selfie", picture.getString("fileRole"));
        assertEquals("pending", picture.getString("fileStatus"));
        JSONObject saved = Server.rest("GET", "users/" + user.getString("objectId"), null);
        assertEquals(picture.getJSONObject("file").getString("name"), saved.getJSONObject("photo_verified_file").getString("name"));
    }

    /** When the upload fails (the session was revoked), the progress goes and the error shows. */
    @Test
    public void selfieUploadFailureShowsError() throws Exception {
        grant();
        // Looks up the session that matches the logged-in token and deletes it, so the app's next
        // request carries a token the server no longer accepts.
        String where = URLEncoder.encode(new JSONObject().put("sessionToken", user.getString("sessionToken")).toString(), "UTF-8");
        JSONObject session = Server.rest("GET", "sessions?where=" + where, null).getJSONArray("results").getJSONObject(0);
        Server.rest("DELETE", "sessions/" + session.getString("objectId"), null);
        // CameraView.scene is left null here; the test only needs the upload to fail.
        ActivityCapturePhoto camera = capture(false);
        Server.waitFor(() -> camera.getString(R.string.error_ocurred).equals(ShadowToast.getTextOfLatestToast()));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Passes both when no dialog was ever shown and when the progress dialog was dismissed.
        assertFalse(progress != null && progress.isShowing());
        // A failed upload must not navigate anywhere.
        assertNull(startedName(camera));
    }

    /** The flash button cycles off, on, auto; the front camera hides it. */
    @Test
    public void flashToggleCyclesModes() throws Exception {
        grant();
        ActivityCapturePhoto camera = openCamera(true);
        // modes[i] and icons[i] are the flash value and icon expected after the (i+1)th click, so
        // three clicks return to the starting mode.
        int[] modes = {1, 2, 0};
        int[] icons = {R.drawable.ic_flash_on, R.drawable.ic_flash_auto, R.drawable.ic_flash_off};
        for (int i = 0; i < modes.length; i++) {
            camera.flashButton.performClick();
            assertEquals(modes[i], camera.cameraView.getFlash());
            assertEquals(camera.getDrawable(icons[i]).getConstantState(), camera.flashButton.getDrawable().getConstantState());
        }
        // Switching to the front camera must hide the flash control.
        camera.facingButton.performClick();
        assertEquals(View.INVISIBLE, camera.flashButton.getVisibility());
    }

    /** Retake on the captured screen goes back to the camera. */
    @Test
    public void retakeReturnsToCapture() throws Exception {
        grant();
        ActivityCapturePhoto camera = openCamera(true);
        camera.photoButton.performClick();
        Server.waitFor(() -> startedName(camera) != null);
        // The intent is consumed here, so the captured screen is built from the camera screen's
        // actual request.
        VerifyPhotoCapturedActivity captured = Robolectric.buildActivity(VerifyPhotoCapturedActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        captured.retakeButton.performClick();
        // Retake only finishes the captured screen; the camera screen stays alive to be returned
        // to.
        assertTrue(captured.isFinishing());
        assertFalse(camera.isFinishing());
    }

    /** Once the camera permission was denied, asking again shows the permission message. */
    @Test
    public void deniedPermissionShowsMessage() throws Exception {
        // No grant() call here, so the intro has to request the permissions itself.
        VerifyPhotoActivity intro = next(clickChooser(true), VerifyPhotoActivity.class);
        intro.actionButton.performClick();
        int code = shadowOf(intro).getLastRequestedPermission().requestCode;
        // Grant results 0, 0, -1 grant both storage permissions and deny CAMERA.
        intro.onRequestPermissionsResult(code, PERMISSIONS, new int[]{0, 0, -1});
        assertFalse(openedCamera(intro));

        // With a rationale flagged for CAMERA, the second click is expected to explain instead of
        // requesting again.
        shadowOf(intro.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        intro.actionButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(intro.getString(R.string.msg_permission_required), shadowOf(dialog).getMessage().toString());
        assertFalse(openedCamera(intro));
    }

    /**
     * Grants all three permissions to the application up front, so intro screens go straight to
     * the camera.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * true clicks matchButton (photo path), false clicks selfieButton; returns the chooser so its
     * started intent can be read.
     */
    private Activity clickChooser(boolean photo) {
        (photo ? chooser.matchButton : chooser.selfieButton).performClick();
        return chooser;
    }

    /** Chooser, intro, permission, camera screen. */
    private ActivityCapturePhoto openCamera(boolean photo) {
        // The two intro screens are different classes with their own actionButton, hence the casts
        // in each branch.
        Activity intro;
        if (photo) {
            intro = next(clickChooser(true), VerifyPhotoActivity.class);
            ((VerifyPhotoActivity) intro).actionButton.performClick();
        } else {
            intro = next(clickChooser(false), VerifyPhotoSelfieActivity.class);
            ((VerifyPhotoSelfieActivity) intro).actionButton.performClick();
        }
        return next(intro, ActivityCapturePhoto.class);
    }

    /** Takes the picture; for a photo returns the captured screen, for a selfie the camera screen. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T capture(boolean photo) throws Exception {
        // The unchecked cast trusts the caller: a photo must be assigned to
        // VerifyPhotoCapturedActivity and a selfie to ActivityCapturePhoto, or the assignment
        // throws ClassCastException.
        ActivityCapturePhoto camera = openCamera(photo);
        camera.photoButton.performClick();
        if (!photo)
            return (T) camera;
        // The captured screen is started after the shot is processed, so the test waits before
        // next() consumes the intent.
        Server.waitFor(() -> startedName(camera) != null);
        Activity captured = next(camera, VerifyPhotoCapturedActivity.class);
        return (T) captured;
    }

    /**
     * Idles the main looper so posted navigations run, consumes the next started intent, asserts
     * its target class, and builds and sets up that activity from the same intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Drains every queued intent from the activity and reports whether any targets the camera
     * screen; the queue is empty afterwards.
     */
    private static boolean openedCamera(Activity activity) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
            if (intent.getComponent() != null && ActivityCapturePhoto.class.getName().equals(intent.getComponent().getClassName()))
                return true;
        return false;
    }

    /**
     * Peeks without consuming, so waits can poll it and next() can still read the same intent
     * later; null when nothing has started.
     */
    private static String startedName(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Queries Picture rows by authorId with a URL-encoded JSON where clause; results holds every
     * match.
     */
    private JSONArray pictures() throws Exception {
        String where = URLEncoder.encode(new JSONObject().put("authorId", user.getString("objectId")).toString(), "UTF-8");
        return Server.rest("GET", "classes/Picture?where=" + where, null).getJSONArray("results");
    }

    /**
     * Fails unless exactly one Picture exists, then returns it.
     */
    private JSONObject onlyPicture() throws Exception {
        JSONArray pictures = pictures();
        assertEquals(1, pictures.length());
        return pictures.getJSONObject(0);
    }

    /** A face on grey: skin oval, eyes (the subject's right eye shows on the image's left), a red mouth. */
    private static Bitmap face(boolean rightEyeOpen, boolean leftEyeOpen, boolean smiling) {
        // A 320×320 image: a 160×220 skin block at (80,60)-(240,280), two 30×30 eye squares at y
        // 120–150 (x 115–145 and 175–205), and an 80×25 mouth at y 225–250.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 180, 140));
        canvas.drawRect(80, 60, 240, 280, paint);
        paint.setColor(Color.BLACK);
        if (rightEyeOpen)
            canvas.drawRect(115, 120, 145, 150, paint);
        if (leftEyeOpen)
            canvas.drawRect(175, 120, 205, 150, paint);
        paint.setColor(Color.rgb(200, 30, 30));
        if (smiling)
            canvas.drawRect(120, 225, 200, 250, paint);
        return bitmap;
    }
}
