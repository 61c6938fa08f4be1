package c.h.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's runtime-permission helper. The screen in front registers itself with a.e in onResume and
 * forwards onRequestPermissionsResult to a.c; a.d asks for permissions on behalf of a b_2 callback.
 */
public final class a_2 {

    /** Receives the outcome of one a.d request. */
    public interface b_2 {
        /** Some permissions were denied before: explain, then call request.a() to ask again. */
        void a(c_2 request, String... permissions);

        void b(f_2 result);
    }

    /** A pending request that a rationale can resume. */
    public static final class c_2 {
        final b_2 callback;
        final String[] permissions;

        c_2(b_2 callback, String[] permissions) {
            this.callback = callback;
            this.permissions = permissions;
        }

        /** Asks the system for the permissions. */
        public void a() {
            a.pending = this;
            if (a.activity != null)
                ActivityCompat.requestPermissions(a.activity, permissions, a.REQUEST_CODE);
        }
    }

    /** The outcome of a request. */
    public static final class f_2 {
        final List<String> denied;

        f_2(List<String> denied) {
            this.denied = denied;
        }

        /** True when every permission asked for is granted. */
        public boolean a() {
            return denied.isEmpty();
        }
    }

    public static final class a {
        static final int REQUEST_CODE = 4410;
        /** The screen in front, which asks and shows the rationale. */
        public static Activity activity;
        static c_2 pending;

        /** Remembers the activity that later permission requests are made from. */
        public static void e(Activity current) {
            activity = current;
        }

        public static void d(b_2 callback, String... permissions) {
            c_2 request = new c_2(callback, permissions);
            List<String> denied = denied(permissions);
            if (denied.isEmpty()) {
                callback.b(new f_2(denied));
                return;
            }
            for (String permission : denied) {
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    callback.a(request, denied.toArray(new String[0]));
                    return;
                }
            }
            request.a();
        }

        public static void c(int requestCode, String[] permissions, int[] grantResults) {
            c_2 request = pending;
            // Empty arrays are Android's cancellation of a request made while another is on screen:
            // the answer to that one comes later, and goes to the request still pending.
            if (requestCode != REQUEST_CODE || request == null || permissions.length == 0)
                return;
            pending = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++)
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied.add(permissions[i]);
            request.callback.b(new f_2(denied));
        }

        /** Shows the rationale; its button asks again. */
        public static void f(String title, String message, String button, final c_2 request) {
            if (activity == null)
                return;
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(button != null ? button : activity.getString(android.R.string.ok),
                            (dialog, which) -> request.a())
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
