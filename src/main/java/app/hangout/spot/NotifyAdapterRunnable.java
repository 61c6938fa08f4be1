/*
 * Tells the hangout fragment's adapter that its data changed, packaged as a Runnable so callers
 * can schedule it.
 */
package app.hangout.spot;

public final class NotifyAdapterRunnable implements Runnable {
  
  private final HangoutSpotFragment fragment;

  public NotifyAdapterRunnable(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void run() {
    fragment.adapter.notifyDataSetChanged();
  }
}
