/*
 * Grid of photos for a gallery fragment in which the first two entries can be action tiles. An
 * entry "camera" at position 0 opens the camera, an entry "gallery" at position 1 opens the
 * picker, and every other entry is a photo that can be toggled. getItemViewType picks the layout,
 * and onBindViewHolder either wires a tile listener or loads the photo and its selection state.
 * The listeners cast the fragment and the handlers to GalleryFragment.
 */
package app.ui.widgets;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.user.data.OptionalText;

import common.util.AdUtils;
import com.bumptech.glide.Glide;

import com.brametix.app.R;
import com.brametix.app.app.Application;

import java.util.ArrayList;

//Displays photos in a recyclerview
public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * The list is shared with the caller; each entry's flag is its selection state, and the
     * holders write it, so the selection survives rebinding.
     */
    public ArrayList<OptionalText> photos;
    public PhotoViewHolder.PhotoSelectionHandler selectionHandler;
    public PhotoViewHolder.PhotoRemovalHandler removalHandler;
    public Fragment fragment;

    public PhotoAdapter(PhotoViewHolder.PhotoSelectionHandler selectionHandler, PhotoViewHolder.PhotoRemovalHandler removalHandler, Fragment fragment, ArrayList<OptionalText> photos) {
        this.selectionHandler = selectionHandler;
        this.removalHandler = removalHandler;
        this.fragment = fragment;
        this.photos = photos;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView selectionIcon;
        public RelativeLayout layout;
        public OptionalText photo;
        public PhotoSelectionHandler selectionHandler;
        public PhotoRemovalHandler removalHandler;

        /**
         * Every holder, tile or photo, gets a toggle listener here; for tile rows onBindViewHolder
         * replaces it.
         */
        public PhotoViewHolder(View itemView, final PhotoSelectionHandler selectionHandler, PhotoRemovalHandler removalHandler) {
            super(itemView);
            this.selectionHandler = selectionHandler;
            this.removalHandler = removalHandler;
            layout = itemView.findViewById(R.id.layout_photo_item);
            image = itemView.findViewById(R.id.photo);
            selectionIcon = itemView.findViewById(R.id.selection);
            layout.setOnClickListener(new PhotoToggleListener(this));
        }

        /**
         * Keeps the icon and the bound photo's flag in step; photo has to be set before this is
         * called, and that happens only for photo rows.
         */
        public void updateSelection(boolean selected) {
            if (selected) {
                selectionIcon.setImageResource(R.drawable.ic_checkbox_checked);
            } else {
                selectionIcon.setImageResource(R.drawable.ic_checkbox_unchecked);
            }
            photo.flag = selected;
        }

        /**
         * Marker interfaces with no methods; PhotoToggleListener casts their implementers to
         * GalleryFragment.
         */
        public interface PhotoSelectionHandler {
        }

        public interface PhotoRemovalHandler {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Types 0, 1 and 2 come from getItemViewType and select the camera tile, gallery tile and
        // photo layouts.
        switch (viewType) {
            case 0: {
                View itemView = AdUtils.inflate(parent, R.layout.photos_camera_item, parent, false);
                holder = new PhotoViewHolder(itemView, selectionHandler, removalHandler);
            }
            break;
            case 1: {
                View itemView = AdUtils.inflate(parent, R.layout.photos_gallery_item, parent, false);
                holder = new PhotoViewHolder(itemView, selectionHandler, removalHandler);
            }
            break;
            case 2: {
                View itemView = AdUtils.inflate(parent, R.layout.photos_item, parent, false);
                holder = new PhotoViewHolder(itemView, selectionHandler, removalHandler);
            }
            break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PhotoViewHolder h = (PhotoViewHolder) holder;
        OptionalText photo = photos.get(position);

        // A single translucent drawable serves as the placeholder both while loading and on a load
        // error.
        ColorDrawable placeholderDrawable = new ColorDrawable(AdUtils.getColor(R.color.white_alpha_15));

        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                // Tile rows replace the toggle listener from the holder constructor with a camera
                // or picker launcher, so their photo field stays unset and they never toggle.
                h.layout.setOnClickListener(new PhotoCameraListener(this));
                break;
            case 1:
                h.layout.setOnClickListener(new PhotoGalleryListener(this));
                break;
            case 2: {
                // Loading through the application context means the request is not tied to the
                // fragment's lifecycle; dontAnimate avoids a crossfade when a row is rebound.
                Glide.with(Application.getInstance().getApplicationContext())
                        .load(photo.getTextOrNull())
                        .placeholder(placeholderDrawable)
                        .centerCrop()
                        .dontAnimate()
                        .error(placeholderDrawable)
                        .into(h.image);

                h.selectionIcon.setVisibility(View.VISIBLE);
                h.layout.setBackgroundColor(Application.getInstance().getResources().getColor(R.color.white_alpha_15));

                // The holder is pointed at the current entry before updateSelection, which writes
                // that entry's flag.
                h.photo = photo;
                h.updateSelection(photo.flag);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        OptionalText photo = photos.get(position);

        // A special entry counts only at its exact position. For example, [camera, gallery, a.jpg]
        // gives types 0, 1 and 2, while "gallery" at position 0 or "camera" at position 1 becomes
        // an ordinary photo row.
        if (position == 0 && photo.getTextOrNull().equals("camera")) {
            return 0;
        } else if (position == 1 && photo.getTextOrNull().equals("gallery")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
