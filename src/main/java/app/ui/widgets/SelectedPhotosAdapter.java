/*
 * Shows one image per entry of paths, loading each from a local File through Glide and
 * centre-cropping it into the row's ImageView. The adapter keeps the list it was given and sizes
 * itself from it, so a change to that list shows only after the adapter is notified.
 */
package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The strip of photos picked for upload, by file path.
 */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.SelectedHolder> {
    public final ArrayList<String> paths;

    public SelectedPhotosAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public SelectedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedHolder holder, int position) {
        // Glide.with(holder.photo) ties the load to the view, so rebinding a recycled holder
        // replaces the request it had for an earlier path.
        Glide.with(holder.photo).load(new File(paths.get(position))).centerCrop().into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class SelectedHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public SelectedHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.selected_photo);
        }
    }
}
