package app.home.popularity;

public final class Day6Runnable implements Runnable {
    public static final Day6Runnable INSTANCE = new Day6Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
