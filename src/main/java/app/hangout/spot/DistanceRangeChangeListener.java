package app.hangout.spot;

import android.widget.TextView;

import app.home.nearby.location.DistanceRangeListener;
import app.model2.AppUser;

/**
 * The distance bar of the hangout-spot filter: the nearby filter's distance listener, which shows
 * the distance and sets it on the user in memory; the confirm button saves it.
 */
public class DistanceRangeChangeListener extends DistanceRangeListener {

    public DistanceRangeChangeListener(HangoutSpotFragment fragment, TextView distanceText, AppUser user) {
        super(null, distanceText, user);
    }
}
