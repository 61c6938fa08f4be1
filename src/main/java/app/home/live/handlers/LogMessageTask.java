package app.home.live.handlers;

import android.util.Log;

/**
 * Logs the given message at verbose level when run.
 */
public final class LogMessageTask
implements Runnable
{
    public LogMessageTask(String logMessage) {
        this.message = logMessage;
    }

    public final void run() {
        Log.v("LIVE\u00a0STREAM", message);
    }

    public final String message;
}
