package app.home.nearby.location;

import android.content.IntentSender;

import com.brametix.app.home.nearby.ManualLocationActivity;

public final class ManualLocationResolveListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ManualLocationActivity activity;

    public ManualLocationResolveListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only ResolvableApiException exceptions are handled. Any other exception is ignored, and a failed intent send is
     * swallowed.
     */
    @Override
    public final void onFailure(Exception e) {
        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                com.google.android.gms.common.api.ResolvableApiException resolvable = (com.google.android.gms.common.api.ResolvableApiException) e;

                // Show the dialog by calling startResolutionForResult(),
                resolvable.startResolutionForResult(activity, 2334);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
