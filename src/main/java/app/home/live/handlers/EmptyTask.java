/*
 * Shared stateless Runnable whose run does nothing; reuse INSTANCE instead of creating new ones.
 */
package app.home.live.handlers;

public final class EmptyTask
implements Runnable
{
    public static final EmptyTask INSTANCE;

    public final void run() {
    }

    static {
        EmptyTask emptyTask;
        INSTANCE = emptyTask = new EmptyTask();
    }
}
