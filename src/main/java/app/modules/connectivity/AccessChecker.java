package app.modules.connectivity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Checks that the app's server answers. Checks run one at a time on taskRunner; the answer is
 * handed to the callback on the main thread.
 */
public class AccessChecker {

    public interface AccessCallback {
        void onAccessChecked(boolean hasAccess);
    }

    public final ExecutorService taskRunner = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String endpoint;

    public AccessChecker(String endpoint) {
        this.endpoint = endpoint;
    }
}
