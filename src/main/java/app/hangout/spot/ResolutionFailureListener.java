/*
 * Handles a failed location settings check. When the failure is a resolvable API exception, it
 * starts the resolution on the fragment's activity with request code 1123, and the result comes
 * back to that activity. Any other failure is ignored.
 */
package app.hangout.spot;

import com.google.android.gms.tasks.OnFailureListener;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;

public final class ResolutionFailureListener implements OnFailureListener {
  
  private final HangoutSpotFragment fragment;

  public ResolutionFailureListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure(Exception e) {
    if (e instanceof ResolvableApiException) {
      try {
        ResolvableApiException resolvable = (ResolvableApiException) e;
        // If the resolution intent cannot be sent, the exception is swallowed and nothing is shown
        // to the user.
        resolvable.startResolutionForResult(fragment.getActivity(), 1123);
      } catch (IntentSender.SendIntentException sendEx) {
        // Ignore the error.
      }
    }
  }
}
