/*
 * Task success handler that ignores the result of the location settings check and asks the
 * activity to request location permission.
 */
package app.home.nearby.location;

import com.brametix.app.home.nearby.ManualLocationActivity;

public final class SettingsSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ManualLocationActivity activity;

    public SettingsSuccessListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        activity.requestLocationPermission();
    }
}
