/*
 * Shows one credit-priced profile feature, chosen by the "feature_type" intent extra, and lets the
 * current Parse user activate it. onCreate binds the views and fills in the badge, title,
 * explanation and credit cost for the recognised type. It then loads the avatar and hands button
 * clicks to FeatureActivationClickListener. purchaseFeature writes a flag for the feature onto the
 * shared user, lowers its credit, and saves in the background with FeatureActivationSaveCallback.
 * setIconsVisible switches between the single badge image and the three-icon row.
 */
package com.brametix.app.home.connections;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.chat.actions.AppUtils;
import app.connections.ui.FeatureActivationClickListener;
import app.connections.ui.FeatureActivationSaveCallback;
import app.model2.AppUser;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;
import com.parse.ParseUser;

public class FeatureActivationActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE =0;
    public CircleImageView avatarImage;
    public ImageView typeImage,firstIcon,secondIcon,thirdIcon;
    public TextView titleText,explainText,costText;
    public AppCompatButton activateButton;

    public AppUser user;
    public String featureType;

    @Override
    public void onBackPressed() {
         // Back closes the screen without writing anything to the user.
         finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feature_activation);

        // The cast requires the logged-in ParseUser to be an AppUser; this same object is later
        // changed and saved by purchaseFeature.
        user = (AppUser) ParseUser.getCurrentUser();
        featureType = this.getIntent().getStringExtra("feature_type");

        avatarImage = this.findViewById(R.id.avatar_img);

        typeImage = findViewById(R.id.type_img);

        firstIcon = this.findViewById(R.id.icon1);
        secondIcon = this.findViewById(R.id.icon2);
        thirdIcon = this.findViewById(R.id.icon3);

        activateButton = this.findViewById(R.id.activate_btn);

        titleText = this.findViewById(R.id.title_txt);
        explainText = this.findViewById(R.id.explain_txt);
        costText = this.findViewById(R.id.cost_txt);


        // A missing or unrecognised type leaves every view as the layout defines it, with no cost
        // text set, but the avatar and click listener are still set up below.
        if(featureType != null){
            if (featureType.equals("RISE_UP")){
                typeImage.setImageResource(R.drawable.ic_badge_feature_riseup);
                titleText.setText(getString(R.string.rise_up_title));
                explainText.setText(getString(R.string.rise_up));
                // The cost shown is a literal in each branch, separate from the cost passed to
                // purchaseFeature; for example, 50 here gives "<cost label>: 50 <credits label>".
                costText.setText(String.format("%s: %s %s",getString(R.string.cost_of_service),50,getString(R.string.credits_)));
                setIconsVisible(false);
            } else if(featureType.equals("ADD_EXTRA_SHOWS")){
                typeImage.setImageResource(R.drawable.ic_badge_feature_extra_shows);
                titleText.setText(getString(R.string.add_extra_shows_btn));
                explainText.setText(getString(R.string.add_extra_shows_btn_explain));
                costText.setText(String.format("%s: %s %s",getString(R.string.cost_of_service),100,getString(R.string.credits_)));
                setIconsVisible(false);
            } else if(featureType.equals("GET_MORE_VISITS")){
                typeImage.setImageResource(R.drawable.ic_badge_feature_spotlight);
                titleText.setText(getString(R.string.get_more_visits));
                explainText.setText(getString(R.string.get_more_visits_explain));
                costText.setText(String.format("%s: %s %s",getString(R.string.cost_of_service),100,getString(R.string.credits_)));
                setIconsVisible(false);
            } else if(featureType.equals("SHOW_IM_ONLINE")){
                typeImage.setImageResource(R.drawable.ic_badge_feature_attention_boost);
                titleText.setText(getString(R.string.show_im_online));
                explainText.setText(getString(R.string.show_im_online_explain));
                costText.setText(String.format("%s: %s %s",getString(R.string.cost_of_service),100,getString(R.string.credits_)));
                setIconsVisible(false);
            }   else if(featureType.equals("3X_POPULAR")){
                titleText.setText(getString(R.string.get_3x_more_popular));
                explainText.setText(getString(R.string.get_3x_more_popular_explain));
                costText.setText(String.format("%s: %s %s",getString(R.string.cost_of_service),200,getString(R.string.credits_)));
                setIconsVisible(true);
            }
        }
        AppUtils.loadAvatar(user,avatarImage);
        activateButton.setOnClickListener(new FeatureActivationClickListener(this));
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    public void purchaseFeature(String featureType, int cost,int expireIn){


        AppUtils.setLoading(FeatureActivationActivity.this,false);

        // These are two separate if-chains, but the type strings are distinct, so at most one
        // branch runs. An unknown type changes nothing yet is still saved below.
        if (featureType.equals("RISE_UP")){
            // Each feature stores AppUtils.toFlag(expireIn) under its own key on the user.
            user.put("moveToTop",AppUtils.toFlag(expireIn));
            // increment is applied when saved; with cost 100 the stored credit drops by 100.
            user.increment("credit",-cost);
        } else if (featureType.equals("GET_MORE_VISITS")){
            user.put("getMoreVisits",AppUtils.toFlag(expireIn));
            user.increment("credit",-cost);
        }

        if (featureType.equals("ADD_EXTRA_SHOWS")){
            user.put("extraShows",AppUtils.toFlag(expireIn));
            user.increment("credit",-cost);
        } else if (featureType.equals("SHOW_IM_ONLINE")){
            user.put("showOnline",AppUtils.toFlag(expireIn));
            user.increment("credit",-cost);
        } else if (featureType.equals("3X_POPULAR")){
            user.put("x3popular",AppUtils.toFlag(expireIn));
            user.increment("credit",-cost);
        }

        // The put and increment calls only reach the server through this save, and its outcome is
        // handled by the callback.
        user.saveInBackground(new FeatureActivationSaveCallback(this));
    }

    /**
     * true hides the badge and shows all three icons; false does the reverse, and GONE views take
     * no layout space.
     */
    public void setIconsVisible(boolean st){
        if (st){
            typeImage.setVisibility(View.GONE);
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);
            thirdIcon.setVisibility(View.VISIBLE);
        } else {
            typeImage.setVisibility(View.VISIBLE);
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            thirdIcon.setVisibility(View.GONE);
        }
    }


}
