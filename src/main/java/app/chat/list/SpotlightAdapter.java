/*
 * Shows a row of spotlight user photos, each tappable through SpotlightClickListener, with an add
 * button on the current user's own entry. The adapter keeps the list it is given and reports that
 * list's size directly, so changes to the list need the usual RecyclerView notify calls before
 * they appear.
 */
package app.chat.list;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.modules.circularimageview.RoundedImage;

import app.model2.AppUser;

import java.util.Date;
import java.util.List;

public class SpotlightAdapter extends RecyclerView.Adapter {

    public List<AppUser> items;
    public Activity activity;
    public Fragment fragment;

    public class SpotlightHolder extends RecyclerView.ViewHolder {

        public RoundedImage photo;
        public FrameLayout addButton;

        public SpotlightHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.spotlightProfilePhoto);
            addButton =  view.findViewById(R.id.add_btn);
        }
    }

    public SpotlightAdapter(Activity activity, Fragment fragment, List<AppUser> items) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpotlightHolder spotlightHolder = (SpotlightHolder) holder;

        AppUser item = items.get(position);

        RoundedImage spotlightPhoto = spotlightHolder.photo;

        // One highlight-colour drawable serves as the placeholder, the error image and the
        // fallback when there is no avatar URL.
        ColorDrawable cd = new ColorDrawable(common.util.AdUtils.getColor(R.color.highlight_light_ripple));
        if (item.getAvatar() != null) {
            // An avatar with an empty URL is treated like no avatar. A non-empty URL is loaded
            // center-cropped.
            if (!item.getAvatar().getUrl().isEmpty()) {
                // Glide is bound to the application context, so these loads are not paused or
                // cleared with the activity's lifecycle.
                com.bumptech.glide.Glide.with(Application.getInstance().getApplicationContext()).load(item.getAvatar().getUrl()).placeholder(cd).centerCrop().error(cd).into(spotlightPhoto);
            } else
                com.bumptech.glide.Glide.with(Application.getInstance().getApplicationContext()).load(cd).into(spotlightPhoto);
        } else
            com.bumptech.glide.Glide.with(Application.getInstance().getApplicationContext()).load(cd).into(spotlightPhoto);

        // The add button is only shown on the current user's own entry while no visit boost is active
        if (item.getObjectId().equals(AppUser.currentFetched().getObjectId())) {
            // For example, a moreVisitsDate one hour ahead hides the button, while a date already
            // past, or no date at all, shows it.
            if (item.getMoreVisitsDate() != null) {
                if (new Date().before(item.getMoreVisitsDate())) {
                    spotlightHolder.addButton.setVisibility(View.GONE);
                }
                else {
                    spotlightHolder.addButton.setVisibility(View.VISIBLE);
                }
            } else {
                spotlightHolder.addButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Other users' rows always hide the button, which also resets recycled rows.
            spotlightHolder.addButton.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so it refers to the item bound at this position.
        spotlightPhoto.setOnClickListener(new SpotlightClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = common.util.AdUtils.inflate(parent, R.layout.spotlight_add_user_view, parent, false);
        return new SpotlightHolder(inflate);
    }
}
