package app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's runtime-permission helper. The screen in front registers itself with Manager.register in
 * onResume and forwards onRequestPermissionsResult to Manager.onRequestPermissionsResult;
 * Manager.request asks for permissions on behalf of a Callback.
 */
public final class Permissions {

    /** Receives the outcome of one Manager.request. */
    public interface Callback {
        /** Some permissions were denied before: explain, then call request.ask() to ask again. */
        void onRationale(Request request, String... permissions);

        void onResult(Result result);
    }

    /** A pending request that a rationale can resume. */
    public static final class Request {
        final Callback callback;
        final String[] permissions;

        Request(Callback callback, String[] permissions) {
            this.callback = callback;
            this.permissions = permissions;
        }

        /** Asks the system for the permissions. */
        public void ask() {
            Manager.pending = this;
            if (Manager.activity != null)
                ActivityCompat.requestPermissions(Manager.activity, permissions, Manager.REQUEST_CODE);
        }
    }

    /** The outcome of a request. */
    public static final class Result {
        final List<String> denied;

        Result(List<String> denied) {
            this.denied = denied;
        }

        /** True when every permission asked for is granted. */
        public boolean allGranted() {
            return denied.isEmpty();
        }
    }

    public static final class Manager {
        static final int REQUEST_CODE = 4410;
        /** The screen in front, which asks and shows the rationale. */
        public static Activity activity;
        static Request pending;

        /** Remembers the activity that later permission requests are made from. */
        public static void register(Activity current) {
            activity = current;
        }

        public static void request(Callback callback, String... permissions) {
            Request request = new Request(callback, permissions);
            List<String> denied = denied(permissions);
            if (denied.isEmpty()) {
                callback.onResult(new Result(denied));
                return;
            }
            for (String permission : denied) {
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    callback.onRationale(request, denied.toArray(new String[0]));
                    return;
                }
            }
            request.ask();
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request request = pending;
            // Empty arrays are Android's cancellation of a request made while another is on screen:
            // the answer to that one comes later, and goes to the request still pending.
            if (requestCode != REQUEST_CODE || request == null || permissions.length == 0)
                return;
            pending = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++)
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied.add(permissions[i]);
            request.callback.onResult(new Result(denied));
        }

        /** Shows the rationale; its button asks again. */
        public static void showRationale(String title, String message, String button, final Request request) {
            if (activity == null)
                return;
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(button != null ? button : activity.getString(android.R.string.ok),
                            (dialog, which) -> request.ask())
                    .show();
        }

        static List<String> denied(String[] permissions) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions)
                if (activity == null || ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    denied.add(permission);
            return denied;
        }
    }
}
