/*
 * Handles a successful Google Play services location-settings check. It does not look at the
 * settings response; it asks the fragment to request the device location.
 */
package app.crush.listeners;

public final class EncountersLoadedListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ChatFragment fragment;

    @Override
    public final void onSuccess(Object obj) {
        ChatFragment chatFragment = this.fragment;
        com.google.android.gms.location.LocationSettingsResponse response = (com.google.android.gms.location.LocationSettingsResponse) obj;
        chatFragment.requestLocation();
    }

    public EncountersLoadedListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
