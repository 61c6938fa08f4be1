package app.home.live.handlers;

/**
 * Shared stateless Runnable whose run does nothing; reuse INSTANCE instead of creating new ones.
 */
public final class NoOpTask
implements Runnable
{
    public static final NoOpTask INSTANCE;

    public final void run() {
    }

    static {
        NoOpTask noOpTask;
        INSTANCE = noOpTask = new NoOpTask();
    }
}
