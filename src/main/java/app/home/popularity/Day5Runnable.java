package app.home.popularity;

public final class Day5Runnable implements Runnable {
    public static final Day5Runnable INSTANCE = new Day5Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
