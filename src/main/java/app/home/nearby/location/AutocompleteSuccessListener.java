/*
 * Handles a successful Places autocomplete query. Each prediction becomes a NamePair of place id
 * and full text, and is appended to the caller's predictions list. That whole list then replaces
 * the activity's places list before its adapter is refreshed and the view state is updated.
 */
package app.home.nearby.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.brametix.app.home.nearby.ManualLocationActivity;

import app.user.data.NamePair;

import java.util.ArrayList;

public final class AutocompleteSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final ManualLocationActivity activity;
    /**
     * Supplied by the caller and only appended to here, so entries from an earlier response remain
     * unless the caller clears the list.
     */
    public final ArrayList predictions;

    public AutocompleteSuccessListener(ManualLocationActivity activity, ArrayList predictions) {
        this.activity = activity;
        this.predictions = predictions;
    }

    @Override
    public final void onSuccess(Object o) {
        final StringBuilder stringBuilder = new StringBuilder();

        final FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) o;

        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            stringBuilder.append(" ");
            // Passing null as the highlight style returns the prediction text without styled
            // spans.
            stringBuilder.append(prediction.getFullText(null));
            stringBuilder.append("\n");

            final NamePair namePair = new NamePair();
            namePair.first = prediction.getPlaceId();
            namePair.second = prediction.getFullText(null).toString();

            predictions.add(namePair);
        }

        // Clear then addAll leaves places holding exactly the accumulated predictions, in order,
        // before the adapter is told to redraw.
        activity.places.clear();
        activity.places.addAll(predictions);
        activity.placesAdapter.notifyDataSetChanged();
        activity.updateViewState(false, true);
    }
}
