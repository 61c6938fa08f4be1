/*
 * Resets the hangout fragment's statusText when the dialog is cancelled. SpotChooserClickListener
 * attaches it to the spot chooser sheet.
 */
package app.hangout.spot;

import android.content.DialogInterface;

public final class ResetOnCancelListener implements DialogInterface.OnCancelListener {

  private final HangoutSpotFragment fragment;

  public ResetOnCancelListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    fragment.statusText = "";
  }
}
