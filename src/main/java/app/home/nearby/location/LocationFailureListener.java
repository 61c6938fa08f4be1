/*
 * Task failure handler that unwraps the activity from the ChatTaskHolder and passes it to the
 * static ManualLocationActivity.checkLocationSettings, whatever the exception was.
 */
package app.home.nearby.location;

import com.brametix.app.home.nearby.ManualLocationActivity;
import com.brametix.app.home.nearby.ManualLocationActivity.ChatTaskHolder;

public final class LocationFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ChatTaskHolder activity;

    public LocationFailureListener(ChatTaskHolder activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        ManualLocationActivity.checkLocationSettings(activity.activity);
    }
}
