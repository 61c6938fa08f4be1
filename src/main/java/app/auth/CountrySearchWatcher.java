/*
 * Filters the country list as the user types, editing the adapter's own list in place so
 * RecyclerView can animate each removal, insert and move. Android calls beforeTextChanged, then
 * onTextChanged, then afterTextChanged. The flag view hides, shows again once filtering ends, and
 * hides again if the field is empty. An empty field also reloads the full list through
 * AppUtils.loadCountries.
 */
package app.auth;

import android.text.Editable;

import com.brametix.app.auth.CountryActivity;

import app.user.data.TextTriple;
import app.ui.widgets.CountryAdapter;
import app.ui.widgets.EmptyTextWatcher;
import app.chat.actions.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchWatcher extends EmptyTextWatcher {
    public final CountryActivity activity;
    public final android.widget.ImageView flagView;

    public CountrySearchWatcher(CountryActivity activity, android.widget.ImageView flagView) {
        this.activity = activity;
        this.flagView = flagView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        flagView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CountryAdapter adapter = activity.adapter;
        adapter.searchText = s.toString();
        adapter.notifyDataSetChanged();

        // Matching is a case-insensitive substring test on each entry's first field. A blank query
        // matches every entry, and if nothing matches the list keeps its current entries.
        String searchQuery = s.toString().trim().toLowerCase();
        List<TextTriple> filterCodes = new ArrayList<>();

        for (TextTriple key : activity.countryData) {
            if (key.first.toLowerCase().contains(searchQuery))
                filterCodes.add(key);
        }

        if (filterCodes.size() != 0) {
            CountryAdapter countryAdapter = activity.adapter;

            // remove entries that no longer match
            for (int i = countryAdapter.countries.size() - 1; i >= 0; i--) {
                // Going back to front keeps the indices of unchecked entries valid after each
                // removal.
                if (!filterCodes.contains(countryAdapter.countries.get(i))) {
                    countryAdapter.countries.remove(i);
                    countryAdapter.notifyItemRemoved(i);
                }
            }

            // insert matching entries that are missing
            int filterCount = filterCodes.size();
            for (int i = 0; i < filterCount; i++) {
                TextTriple code = filterCodes.get(i);
                if (!countryAdapter.countries.contains(code)) {
                    // When filter index i is reached, every earlier filter entry is already in the
                    // list, so its size is at least i and this index is in range.
                    countryAdapter.countries.add(i, code);
                    countryAdapter.notifyItemInserted(i);
                }
            }

            // move entries into the filtered order
            for (int to = filterCodes.size() - 1; to >= 0; to--) {
                TextTriple code = filterCodes.get(to);
                // Example: list [A, B, C] and filter [C, A]. Removal leaves [A, C]; at to 1, A
                // sits at 0 and moves, giving [C, A]; at to 0, C is already in place.
                int from = countryAdapter.countries.indexOf(code);
                if (from >= 0 && from != to) {
                    TextTriple moved = countryAdapter.countries.remove(from);
                    countryAdapter.countries.add(to, moved);
                    countryAdapter.notifyItemMoved(from, to);
                }
            }

            activity.recyclerView.scrollToPosition(0);
        }

        flagView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            flagView.setVisibility(android.view.View.GONE);
            AppUtils.loadCountries(activity.getApplicationContext(), activity.countryData, activity.adapter);
        }
    }
}
