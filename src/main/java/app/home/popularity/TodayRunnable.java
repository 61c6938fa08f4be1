package app.home.popularity;

public final class TodayRunnable implements Runnable {
    public static final TodayRunnable INSTANCE = new TodayRunnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
