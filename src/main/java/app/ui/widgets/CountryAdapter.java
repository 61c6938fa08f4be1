/*
 * Shows one row per country, with the name taken from first and the dial code from third. The
 * click listener is attached once per holder, when the holder is created. The holder keeps a
 * reference to this adapter, which lets the listener reach the activity and the country list when
 * a row is tapped.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.List;

import app.user.data.TextTriple;

/**
 * Rows of the country list (name and dial code); a tap returns the country to the caller
 * (CountryClickListener).
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public final Activity activity;
    public final List<TextTriple> countries;
    public String searchText = "";

    public CountryAdapter(Activity activity, List<TextTriple> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is given this adapter so that its click listener can reach the list and the
        // activity.
        return new CountryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // Only first and third are shown; second does not appear in the row.
        TextTriple country = countries.get(position);
        holder.nameView.setText(country.first);
        holder.dialCodeView.setText(country.third);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public final CountryAdapter adapter;
        public final TextView nameView;
        public final TextView dialCodeView;

        public CountryViewHolder(CountryAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            nameView = itemView.findViewById(R.id.country_item_name);
            dialCodeView = itemView.findViewById(R.id.country_item_code);
            // The listener is set once per holder, not per bind. Because the holder is reused for
            // other rows, it gets the holder rather than a country, and the tapped country has to
            // be worked out from the holder when the tap happens.
            itemView.setOnClickListener(new CountryClickListener(this));
        }
    }
}
