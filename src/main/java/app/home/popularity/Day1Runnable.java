package app.home.popularity;

public final class Day1Runnable implements Runnable {
    public static final Day1Runnable INSTANCE = new Day1Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
