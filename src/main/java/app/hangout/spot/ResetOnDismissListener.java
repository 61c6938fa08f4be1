/*
 * Resets the hangout fragment's statusText when the dialog is dismissed. It pairs with
 * ResetOnCancelListener on the spot chooser sheet.
 */
package app.hangout.spot;

import android.content.DialogInterface;

public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {

  private final HangoutSpotFragment fragment;

  public ResetOnDismissListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    fragment.statusText = "";
  }
}
