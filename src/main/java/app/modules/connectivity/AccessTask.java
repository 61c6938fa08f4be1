/*
 * Runs on AccessChecker's single-thread executor, so the blocking HTTP call stays off the main
 * thread. When it finishes, it posts the boolean through the checker's main-thread Handler.
 */
package app.modules.connectivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One access check: a GET to the checker's endpoint; any answer below 500 counts as access.
 */
public class AccessTask implements Runnable {

    private final AccessChecker checker;
    private final AccessChecker.AccessCallback callback;

    public AccessTask(AccessChecker checker, AccessChecker.AccessCallback callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean hasAccess;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(checker.endpoint).openConnection();
            // Connecting and reading are each capped at 5000 ms, so a silent server ends as a
            // timeout instead of blocking the checker's only thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Any reply shows that the server is up: 404 gives true, while 500 or 503 gives false.
            hasAccess = connection.getResponseCode() < 500;
            connection.disconnect();
        } catch (IOException e) {
            // Timeouts and unreachable hosts both surface as IOException and count as no access.
            hasAccess = false;
        }
        // The lambda needs an effectively final value, and hasAccess is assigned in two branches.
        final boolean result = hasAccess;
        checker.mainHandler.post(() -> callback.onAccessChecked(result));
    }
}
