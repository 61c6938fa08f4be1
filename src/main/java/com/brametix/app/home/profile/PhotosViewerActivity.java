/*
 * Pages horizontally through the passed user's pictures, one per screen, and tracks which one is
 * on screen. onCreate reads the user and the start page from the intent and builds a snapping list
 * over the shared pictures list, which starts empty. It then starts a background photos query
 * whose callback receives this activity. The callback type depends on whether the signed-in user
 * owns the pictures. The adapter only reads pictures, so any code that fills the list must also
 * notify adapter before the pictures appear.
 */
package com.brametix.app.home.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import app.model2.AppUser;
import app.model2.Picture;
import app.profile.listeners.OpenUploadsListener;
import app.profile.listeners.PhotoOptionsClickListener;
import app.profile.listeners.PhotosFilterCallback;
import app.profile.listeners.PhotosLoadCallback;

/**
 * Pages through the pictures of the user passed as "userObject", starting at "position". Own
 * pictures are all listed, with the options sheet (set as avatar, delete, upload); another user's
 * only when approved.
 */
public class PhotosViewerActivity extends AppCompatActivity {
    public AppUser currentUser;
    /**
     * Backing list for the adapter; getItemCount reads its size, so nothing is shown until entries
     * are added here.
     */
    public List<Picture> pictures = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public BottomSheetDialog bottomSheet;
    /**
     * Keeps the page the screen opened at, while index moves with scrolling.
     */
    public int position;
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_viewer);
        currentUser = getIntent().getParcelableExtra("userObject");
        // Both start at the "position" extra, or 0 when it is absent.
        position = index = getIntent().getIntExtra("position", 0);
        recyclerView = findViewById(R.id.photos_viewer_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper stops every fling on one whole picture, so the first visible item is the
        // picture on screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new PicturesAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is laid out, for example while pictures is still empty; the check keeps index at
                // its last real page instead of -1.
                if (state == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() >= 0)
                    index = layoutManager.findFirstVisibleItemPosition();
            }
        });
        View options = findViewById(R.id.photos_viewer_options);
        View upload = findViewById(R.id.photos_viewer_upload);
        // own is false when nobody is signed in, and getObjectId is then never called; otherwise
        // it is true only when the two objectIds match.
        boolean own = ParseUser.getCurrentUser() != null
                && ParseUser.getCurrentUser().getObjectId().equals(currentUser.getObjectId());
        options.setVisibility(own ? View.VISIBLE : View.GONE);
        upload.setVisibility(own ? View.VISIBLE : View.GONE);
        // The listeners are attached even when the views are GONE; a GONE view receives no taps,
        // so they only act on the owner's screen.
        options.setOnClickListener(new PhotoOptionsClickListener(this));
        upload.setOnClickListener(new OpenUploadsListener(this));
        if (own) {
            currentUser.getPhotosQuery().findInBackground(new PhotosLoadCallback(this));
        } else {
            currentUser.getPhotosQuery().findInBackground(new PhotosFilterCallback(this));
        }
    }

    public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.PictureHolder> {
        @Override
        public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos_viewer, parent, false));
        }

        @Override
        public void onBindViewHolder(PictureHolder holder, int i) {
            // Each bind loads the picture file's URL; Glide drops the holder's earlier request
            // when a recycled view is given a new one.
            Glide.with(holder.photo).load(pictures.get(i).getFile().getUrl()).into(holder.photo);
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        public class PictureHolder extends RecyclerView.ViewHolder {
            public ImageView photo;

            public PictureHolder(View view) {
                super(view);
                photo = view.findViewById(R.id.photos_viewer_photo);
            }
        }
    }
}
