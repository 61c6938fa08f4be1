package app.home.popularity;

public final class Day2Runnable implements Runnable {
    public static final Day2Runnable INSTANCE = new Day2Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
