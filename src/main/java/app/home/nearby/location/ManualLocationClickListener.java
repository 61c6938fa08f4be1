package app.home.nearby.location;

import android.view.View;

import com.brametix.app.home.nearby.ManualLocationActivity;

/**
 * Click handler that starts the activity's location permission request, the same call
 * SettingsSuccessListener makes after a successful settings check.
 */
public final class ManualLocationClickListener implements View.OnClickListener {
    public final ManualLocationActivity activity;

    public ManualLocationClickListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.requestLocationPermission();
    }
}
