/*
 * Lets the user choose photos from a tabbed pager whose tabs use custom views, and shows the
 * chosen files in a horizontal strip inside a sliding panel. onCreate builds the pager with one
 * gallery fragment and its title, styles tab positions 0 to 2, and adds one listener that restyles
 * a tab on every select, unselect and reselect. After selectedFiles changes, refreshSelection or
 * updateSelectedPhotos copies it into photoPaths, the list the strip's adapter was given, and
 * slides the panel in or out. The close and add buttons are handled by listener classes that
 * receive the activity.
 */
package com.brametix.app.home.uploads;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.utils.AppHelpers;
import app.model2.AppUser;
import app.utils.GridItemDecoration;
import app.crush.gallery.GalleryFragment;
import app.ui.widgets.FragmentsPagerAdapter;
import app.ui.widgets.SelectedPhotosAdapter;
import app.chat.actions.HideOnAnimationEnd;
import app.chat.actions.ShowOnAnimationStart;

import com.google.android.material.tabs.TabLayout;
import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.parse.ParseUser;

import java.util.ArrayList;

public class UploadsActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView closeIcon;
    public TextView titleText;
    public Toolbar toolbar;
    public AppUser currentUser;

    public LinearLayoutManager layoutManager;
    public RecyclerView photosView;
    public Button addButton;

    /**
     * Changed only in place through clear and addAll followed by notifyDataSetChanged, so the
     * adapter's list and this field remain one object.
     */
    public ArrayList<String> photoPaths;
    public SelectedPhotosAdapter photosAdapter;
    public FragmentsPagerAdapter pagerAdapter;
    /**
     * The current selection, and the source that photoPaths is refreshed from.
     */
    public ArrayList<String> selectedFiles;
    public ArrayList<Bitmap> bitmaps;
    public RelativeLayout addedLayout;
    /**
     * Tracks whether the panel is showing, so the slide-up plays once while the selection stays
     * non-empty.
     */
    public boolean isAddedVisible;
    public int uploadCount = 0;

    /**
     * The tab drawn as selected when the screen opens.
     */
    public static final int TAB_POSITION = 0;

    public UploadsActivity() {
        isAddedVisible = false;
    }

    /**
     * Rebuilds the tab's custom view from scratch on each call; clearing the old view first lets
     * the tab take the new one. getTabAt returns null past the last tab, so positions without a
     * page do nothing. Position 0 gets the gallery icon, and positions 0 to 2 get bold black text.
     * Positions outside 0 to 2 keep the layout's defaults but still take their title.
     */
    public final void styleTabSelected(int position) {

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView((View) null);
            // Inflated with the application context and no parent view.
            View tabView = LayoutInflater.from(Application.getInstance().getApplicationContext())
                    .inflate(R.layout.upload_tabbar, null);
            ImageView tabIcon = tabView.findViewById(R.id.img);
            TextView tabText = tabView.findViewById(R.id.text);
            if (position == 0) {
                tabIcon.setImageResource(R.drawable.ic_upload_photo_source_gallery);
                tabText.setTypeface(null, Typeface.BOLD);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.black));
            } else if (position == 1) {
                tabIcon.setImageResource(2131231178);
                tabText.setTypeface(null, Typeface.BOLD);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.black));
            } else if (position == 2) {
                tabIcon.setImageResource(R.drawable.ic_facebook);
                tabText.setTypeface(null, Typeface.BOLD);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.black));
            }
            // Titles are read by tab position, so titles must have an entry for every tab that
            // exists.
            tabText.setText(pagerAdapter.titles.get(position));
            tab.setCustomView(tabView);
        }
    }

    /**
     * Same build as styleTabSelected, but with normal weight and grey text.
     */
    public final void styleTabUnselected(int position) {

        TabLayout.Tab tab = tabLayout.getTabAt(position);

        if (tab != null) {
            tab.setCustomView((View) null);
            View tabView = LayoutInflater.from(Application.getInstance().getApplicationContext())
                    .inflate(R.layout.upload_tabbar, null);
            ImageView tabIcon = tabView.findViewById(R.id.img);
            TextView tabText = tabView.findViewById(R.id.text);
            if (position == 0) {
                tabIcon.setImageResource(R.drawable.ic_upload_photo_source_gallery);
                tabText.setTypeface(null, Typeface.NORMAL);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.grey_400));
            } else if (position == 1) {
                tabIcon.setImageResource(2131231178);
                tabText.setTypeface(null, Typeface.NORMAL);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.grey_400));
            } else if (position == 2) {
                tabIcon.setImageResource(R.drawable.ic_facebook);
                tabText.setTypeface(null, Typeface.NORMAL);
                tabText.setTextColor(ContextCompat.getColor(Application.getInstance().getApplicationContext(), R.color.grey_400));
            }
            tabText.setText(pagerAdapter.titles.get(position));
            tab.setCustomView(tabView);
        }
    }

    /**
     * A non-empty selection slides the panel up only if it was hidden; an empty one resets the
     * flag and plays the slide-down on every call. The strip then gets the new list and scrolls to
     * the last, newest entry.
     */
    public final void updateSelectedPhotos() {
        // Logs the whole selection at verbose level on each update.
        Log.v("FILES LIST", selectedFiles.toString());
        if (selectedFiles.size() > 0) {
            if (!isAddedVisible) {
                isAddedVisible = true;
                View layout = addedLayout;
                Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                layout.startAnimation(slideUp);
                slideUp.setAnimationListener(new ShowOnAnimationStart(layout));
            }
        } else {
            isAddedVisible = false;
            View layout = addedLayout;
            Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            layout.startAnimation(slideDown);
            slideDown.setAnimationListener(new HideOnAnimationEnd(layout));
        }

        // Clear and refill rather than assigning a new list, so the list given to the adapter is
        // the one that changes.
        photoPaths.clear();
        photoPaths.addAll(selectedFiles);
        photosAdapter.notifyDataSetChanged();
        photosView.scrollToPosition(selectedFiles.size()-1);
        layoutManager.requestLayout();
        // Attaches a new listener object on every update, replacing the previous one.
        addButton.setOnClickListener(new AddButtonListener(this));
    }

    /**
     * Another entry point that does exactly the same work as updateSelectedPhotos.
     */
    public void refreshSelection() {
        updateSelectedPhotos();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploads);

        currentUser = (AppUser) ParseUser.getCurrentUser();
        toolbar = findViewById(R.id.toolbar);
        closeIcon = findViewById(R.id.icon_close);
        titleText = findViewById(R.id.text_title);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        photosView = findViewById(R.id.photos);
        addedLayout = findViewById(R.id.added_layout);
        addButton = findViewById(R.id.add_button);

        titleText.setText(getString(R.string.add_photos));
        // Starts hidden, matching isAddedVisible being false from the constructor.
        addedLayout.setVisibility(View.GONE);

        //sets color to white
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Both lists exist before the adapter is built from photoPaths, so updateSelectedPhotos
        // never meets null lists.
        photoPaths = new ArrayList<>();
        selectedFiles = new ArrayList<>();
        photosAdapter = new SelectedPhotosAdapter(photoPaths);

        closeIcon.setOnClickListener(new CloseClickListener(this));

        // Set up the ViewPager with the sections adapter.
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are added as a pair, keeping each title at the index of its page
        // and tab.
        pagerAdapter.fragments.add(new GalleryFragment());
        pagerAdapter.titles.add(getString(R.string.gallery));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // With one page only position 0 has a tab, so the calls for 1 and 2 find no tab and do
        // nothing.
        styleTabSelected(TAB_POSITION);
        styleTabUnselected(1);
        styleTabUnselected(2);

        photosView.setAdapter(photosAdapter);
        // horizontal, not reversed
        layoutManager = new LinearLayoutManager(this, 0, false);

        GridItemDecoration decoration = new GridItemDecoration(this, R.dimen.item_offset);
        photosView.addItemDecoration(decoration);

        // Keeps up to 25 off-screen item views ready before handing them to the shared recycled
        // pool.
        photosView.setItemViewCacheSize(25);
        // Tells RecyclerView the strip's size can change with its contents.
        photosView.setHasFixedSize(false);

        photosView.setBackgroundResource(R.color.white);
        photosView.setBackgroundColor(Color.WHITE);
        photosView.setLayoutManager(layoutManager);


        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTabUnselected(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting draws the tab as selected again, so the custom view is rebuilt.
                styleTabSelected(tab.getPosition());
            }
        };
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);
    }
}
