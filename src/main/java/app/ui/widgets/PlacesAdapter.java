/*
 * List of places in which each row shows the pair's second value as the address. A tap hands the
 * pair and this adapter to a PlaceClickListener. The list is kept as given, not copied, so changes
 * to it appear only after the caller notifies the adapter.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.data.NamePair;

import common.util.AdUtils;

import com.brametix.app.R;

import java.util.List;

//Displays places in a recyclerview
public class PlacesAdapter extends RecyclerView.Adapter {

    public List<NamePair> places;
    public Activity activity;

    public PlacesAdapter(Activity activity, List<NamePair> places) {
        this.places = places;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // There is only one row layout, so viewType is ignored.
        View viewA = AdUtils.inflate(parent, R.layout.item_places, parent, false);
        holder = new PlaceViewHolder(viewA);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlaceViewHolder h = (PlaceViewHolder) holder;
        NamePair place = places.get(position);
        h.address.setText(place.second);
        // A new listener is made on every bind, so a recycled row always reports the place it
        // currently shows.
        h.layout.setOnClickListener(new PlaceClickListener(this, place));
    }

    @Override
    public int getItemCount() {

        return places.size();
    }

    /**
     * It is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView address;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.place_layout);
            address = itemView.findViewById(R.id.place_address);
        }
    }
}
