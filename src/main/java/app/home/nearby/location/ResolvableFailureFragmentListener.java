package app.home.nearby.location;

import android.content.IntentSender;

public final class ResolvableFailureFragmentListener implements com.google.android.gms.tasks.OnFailureListener {
    public final NearbyFragment fragment;

    public ResolvableFailureFragmentListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only ResolvableApiException exceptions are acted on. Any other exception is dropped silently, and so is a
     * SendIntentException thrown by the call.
     */
    @Override
    public final void onFailure(Exception e) {
        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                com.google.android.gms.common.api.ResolvableApiException resolvable = (com.google.android.gms.common.api.ResolvableApiException) e;
                resolvable.startResolutionForResult(fragment.getActivity(), 1123);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
