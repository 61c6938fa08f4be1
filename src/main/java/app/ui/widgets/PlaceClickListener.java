package app.ui.widgets;

import android.view.View;

import app.chat.actions.AppUtils;
import app.home.nearby.location.ErrorFailureListener;
import app.home.nearby.location.PlaceSuccessListener;
import app.user.data.NamePair;

import com.brametix.app.home.nearby.ManualLocationActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import java.util.Collections;

/**
 * A tap on a search result: fetches the place (its id in first) and saves it, with the result's text
 * (second) as the user's location, through PlaceSuccessListener.
 */
public final class PlaceClickListener implements View.OnClickListener {
    public final PlacesAdapter adapter;
    public final NamePair place;

    public PlaceClickListener(PlacesAdapter adapter, NamePair place) {
        this.adapter = adapter;
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        ManualLocationActivity activity = (ManualLocationActivity) adapter.activity;
        AppUtils.showProgress(activity, false);
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(place.first, Collections.singletonList(Place.Field.LAT_LNG));
        activity.placesClient.fetchPlace(request)
                .addOnSuccessListener(new PlaceSuccessListener(activity, place.second))
                .addOnFailureListener(new ErrorFailureListener(activity));
    }
}
