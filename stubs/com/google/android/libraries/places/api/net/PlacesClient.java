// Stand-in for Places SDK for Android (com.google.android.libraries.places, not to be had here): predictions
// are android.location.Geocoder's answers for the query text; a prediction's place id carries the
// address's coordinates ("latitude,longitude"), which fetchPlace gives back as the place's LatLng.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    /** The Geocoder the answers come from. */
    public final Geocoder geocoder;

    public PlacesClient(Context context) {
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        final TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        geocoder.getFromLocationName(request.getQuery(), 5, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (Address address : addresses) {
                    String text = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0)
                            : address.getLocality() + ", " + address.getCountryName();
                    predictions.add(new AutocompletePrediction(address.getLatitude() + "," + address.getLongitude(), text));
                }
                source.setResult(new FindAutocompletePredictionsResponse(predictions));
            }

            @Override
            public void onError(String message) {
                source.setException(new IOException(message));
            }
        });
        return source.getTask();
    }

    /**
     * The requested fields are not consulted: the place always carries its id and LatLng, while
     * the real client fills in only the fields asked for.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            String[] parts = request.getPlaceId().split(",");
            LatLng latLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), latLng)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
