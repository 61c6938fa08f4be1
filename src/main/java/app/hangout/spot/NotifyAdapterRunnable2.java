/*
 * Runnable that, when run, tells the fragment's feed adapter that its whole item list changed, so
 * every visible entry rebinds.
 */
package app.hangout.spot;

public final class NotifyAdapterRunnable2 implements Runnable {
    public final HangoutSpotFragment fragment;

    public NotifyAdapterRunnable2(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }

}
