package app.hangout.spot;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The location settings allow a fix: location updates start, and the fragment's location callback
 * saves the fixes that arrive.
 */
public final class PremiumCheckListener implements OnSuccessListener<LocationSettingsResponse> {
    public final HangoutSpotFragment fragment;

    public PremiumCheckListener(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        fragment.startLocationUpdates();
    }
}
