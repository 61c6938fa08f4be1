/*
 * Watches the manual-location search box and asks the Places API for city predictions once the
 * text reaches four characters. Results go to AutocompleteSuccessListener and errors to
 * LocationErrorListener, both on the owning ManualLocationActivity; below four characters the
 * nearby layout is shown instead.
 */
package app.home.nearby.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.brametix.app.home.nearby.ManualLocationActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchWatcher implements TextWatcher {

    public final ManualLocationActivity activity;

    public LocationSearchWatcher(ManualLocationActivity manualLocationActivity) {
        this.activity = manualLocationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // More than 3 means four or more characters, the same threshold onTextChanged uses: "Rome"
        // sends a query, "Rom" does not. Each change gets a new session token and result list.
        if (editable.length() > 3) {
            ManualLocationActivity manualLocationActivity = this.activity;
            final String query = editable.toString();
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setTypeFilter(TypeFilter.CITIES).setSessionToken(token).setQuery(query).build();
            final ArrayList results = new ArrayList();
            manualLocationActivity.placesClient.findAutocompletePredictions(request).addOnSuccessListener(new AutocompleteSuccessListener(manualLocationActivity, results)).addOnFailureListener(new LocationErrorListener(manualLocationActivity));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Below four characters the nearby layout comes back; from four on it is hidden while
        // predictions load.
        if (charSequence.length() < 4) {
            activity.updateViewState(false, false);
            activity.peopleNearbyLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.updateViewState(true, false);
        activity.peopleNearbyLayout.setVisibility(View.GONE);
    }
}
