/*
 * Failure listener for LocationFragment.checkLocationSettings. Only a resolvable error is acted
 * on, by opening the system resolution screen with request code 1123 for the activity's result.
 * Other exceptions and a failed launch are dropped.
 */
package app.home.nearby.location;

import android.content.IntentSender;

public final class ResolvableErrorListener implements com.google.android.gms.tasks.OnFailureListener {

    public final LocationFragment owner;

    public ResolvableErrorListener(LocationFragment locationFragment) {
        this.owner = locationFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationFragment locationFragment = this.owner;
        if (exc instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) exc).startResolutionForResult(locationFragment.getActivity(), 1123);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
