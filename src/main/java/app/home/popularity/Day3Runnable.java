package app.home.popularity;

public final class Day3Runnable implements Runnable {
    public static final Day3Runnable INSTANCE = new Day3Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
