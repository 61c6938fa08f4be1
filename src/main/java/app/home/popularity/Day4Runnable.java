package app.home.popularity;

public final class Day4Runnable implements Runnable {
    public static final Day4Runnable INSTANCE = new Day4Runnable();

    @Override
    public final void run() {
        // Nothing to do on the UI thread.
    }
}
