/*
 * Task failure handler for the location lookup on ManualLocationActivity. It logs API failures
 * with their status code and resets the view state.
 */
package app.home.nearby.location;

import android.util.Log;

import com.brametix.app.home.nearby.ManualLocationActivity;

public final class LocationErrorListener implements com.google.android.gms.tasks.OnFailureListener {

    public final ManualLocationActivity activity;

    public LocationErrorListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only ApiException failures are logged and reset the view through updateViewState; any
        // other exception type has no effect.
        if (e instanceof com.google.android.gms.common.api.ApiException) {
            com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) e;

            Log.e("DATOO_LOCATION", e.getLocalizedMessage() + " " + apiException.getStatusCode());

            activity.updateViewState(false, false);
        }
    }
}
