/*
 * Handles live query events for a photo and closes the activity's open dialog once the photo is
 * verified. Each event object is cast to Picture. An update that is not yet verified is only
 * logged.
 */
package app.home.listeners;

import android.app.Dialog;
import android.util.Log;

import app.model2.Picture;

import com.brametix.app.home.HomeActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientImpl;
import com.parse.livequery.SubscriptionHandling;

public final class LiveQueryEventListener implements SubscriptionHandling.HandleEventCallback {

    public final HomeActivity home;

    public LiveQueryEventListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onEvent(ParseQuery query, ParseObject object) {
        Picture picture = (Picture) object;
        Log.v("LivePhotos", "Updated");
        // Close the open dialog once the photo is verified, then stop listening for updates
        if (picture.isVerified()) {
            Dialog dialog = home.dialog;
            // The null check and isShowing check make the dismiss a no-op when no dialog is open.
            if (dialog != null && dialog.isShowing()) {
                home.dialog.dismiss();
            }
            // The unsubscribe call uses the query and subscription stored on the activity, and the
            // client must be a ParseLiveQueryClientImpl for the cast to succeed.
            ParseLiveQueryClient client = home.liveQueryClient;
            ParseQuery photoQuery = home.photoQuery;
            SubscriptionHandling subscription = home.photoSubscription;
            ((ParseLiveQueryClientImpl) client).unsubscribe(photoQuery, subscription);
        }
    }
}
