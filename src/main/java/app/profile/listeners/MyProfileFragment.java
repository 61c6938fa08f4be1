/*
 * Own-profile screen inside HomeActivity. onCreateView binds the views, fills credit, popularity,
 * premium and invisibility state from AppUser.currentFetched, and connects the click listeners in
 * this package. onResume fetches the profile in the background and redraws avatar, credit and
 * name. ProfileFetchCallback calls refreshVerificationBadge once the fetch returns. The profile
 * field and the loadInterstitialAd method are shared with the listeners, and the listeners for
 * name, subtitle and avatar get the ad from loadInterstitialAd when tapped.
 */
package app.profile.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.modules.circularimageview.CircleImageView;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.utils.Permissions;

public class MyProfileFragment extends Fragment {
    public CircleImageView avatar;
    public View bannerBackground;
    public ImageView bannerImage;
    public TextView bannerText;
    public View elementOneArea;
    public TextView elementOneSubtitle;
    public ImageView elementThreeImage;
    public View elementThreeArea;
    public TextView elementThreeSubtitle;
    public ImageView elementTwoImage;
    public View elementTwoArea;
    public TextView elementTwoSubtitle;
    public TextView elementTwoTitle;
    /**
     * Holds the last interstitial ad that finished loading. Only the callbacks in
     * loadInterstitialAd write it, and a failed load sets it back to null.
     */
    public InterstitialAd interstitialAd;
    public CircleImageView invisibleIcon;
    public TextView nameAndAge;
    public ImageView promoBadge;
    /**
     * Set in onCreateView from AppUser.currentFetched. It is read by onResume,
     * refreshVerificationBadge and the listeners built here.
     */
    public AppUser profile;
    public TextView subtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_my_profile, viewGroup, false);
        this.avatar = inflate.findViewById(R.id.avatar);
        this.nameAndAge = inflate.findViewById(R.id.myProfileNameAndAge);
        this.subtitle = inflate.findViewById(R.id.myProfileSubtitle);
        this.invisibleIcon = inflate.findViewById(R.id.invisibleModeIcon);
        this.elementOneSubtitle = inflate.findViewById(R.id.ownProfileElementOneSubtitle);
        this.promoBadge = inflate.findViewById(R.id.popularity_promoBadgeRight);
        this.elementThreeImage = inflate.findViewById(R.id.ownProfileElementThreeImage);
        this.elementThreeSubtitle = inflate.findViewById(R.id.ownProfileElementThreeSubtitle);
        this.elementTwoImage = inflate.findViewById(R.id.ownProfileElementTwoImage);
        this.elementTwoTitle = inflate.findViewById(R.id.ownProfileElementTwoTitle);
        this.elementTwoSubtitle = inflate.findViewById(R.id.ownProfileElementTwoSubtitle);
        this.bannerImage = inflate.findViewById(R.id.myProfileBannerImage);
        this.bannerText = inflate.findViewById(R.id.myProfileBannerText);
        this.elementOneArea = inflate.findViewById(R.id.ownProfileElementOneClickableArea);
        this.elementThreeArea = inflate.findViewById(R.id.ownProfileElementThreeClickableArea);
        this.elementTwoArea = inflate.findViewById(R.id.ownProfileElementTwoClickableArea);
        this.bannerBackground = inflate.findViewById(R.id.myProfileBannerBackground);
        AppUser currentFetched = AppUser.currentFetched();
        this.profile = currentFetched;
        // Visibility 0 is VISIBLE and 8 is GONE, so when privacyAlmostInvisible is false the icon
        // takes no layout space.
        if (currentFetched.getBoolean("privacyAlmostInvisible")) {
            this.invisibleIcon.setVisibility(0);
        } else {
            this.invisibleIcon.setVisibility(8);
        }
        this.elementOneSubtitle.setText(String.valueOf(this.profile.getCredit()));
        this.elementThreeImage.setImageResource(AppUtils.getPopularityIcon(this.profile));
        this.elementThreeSubtitle.setText(AppUtils.getPopularityText(this.profile));
        // Both branches set the same image and title; only the subtitle and the click target
        // differ. For a premium user the area gets a null listener, so tapping it does nothing.
        if (this.profile.isPremium()) {
            this.elementTwoImage.setImageResource(R.drawable.ic_badge_feature_premium);
            this.elementTwoTitle.setText(getString(R.string.datoo_premium));
            this.elementTwoSubtitle.setText(getString(R.string.activated));
            this.elementTwoArea.setOnClickListener(null);
        } else {
            this.elementTwoImage.setImageResource(R.drawable.ic_badge_feature_premium);
            this.elementTwoTitle.setText(getString(R.string.datoo_premium));
            this.elementTwoSubtitle.setText(getString(R.string.activate));
            this.elementTwoArea.setOnClickListener(new PremiumPaymentClickListener(this));
        }
        this.elementOneArea.setOnClickListener(new PopularPaymentClickListener(this));
        this.elementThreeArea.setOnClickListener(new PopularityClickListener(this));
        this.promoBadge.setOnClickListener(new UploadsClickListener(this));
        Permissions.Manager.register(getActivity());
        // The HomeActivity cast and the three listeners for opening the profile are set only while
        // the fragment is attached. If getActivity returns null, the name, subtitle and avatar
        // stay without click handlers.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setupNavigationBar(R.drawable.ic_navigation_bar_settings, R.drawable.ic_navigation_bar_edit_profile, "MY_PROFILE");
            this.nameAndAge.setOnClickListener(new ProfileNameClickListener(this));
            this.subtitle.setOnClickListener(new ProfileSubtitleClickListener(this));
            this.avatar.setOnClickListener(new ProfileFragmentClickListener(this));
        }
        // This lets the host send menu events, including the home button handled in
        // onOptionsItemSelected, to this fragment.
        setHasOptionsMenu(true);
        // Starts an ad load early, so that a later tap calling loadInterstitialAd can get an ad
        // that has already finished loading.
        loadInterstitialAd();
        return inflate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button triggers a back press. The call still falls through to super,
        // whose return value is what the menu system receives.
        if (menuItem.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        Permissions.Manager.register(getActivity());
        AppUser appUser = this.profile;
        if (appUser != null) {
            // fetchInBackground runs asynchronously, and ProfileFetchCallback redraws only the
            // verification badge when it returns. The lines below run at once on the data already
            // held, so avatar, credit and name show the values from before the fetch.
            appUser.fetchInBackground(new ProfileFetchCallback(this));
            if (isVisible() && getActivity() != null) {
                refreshVerificationBadge();
            }
            AppUtils.loadAvatar(this.profile, this.avatar);
            this.elementOneSubtitle.setText(String.valueOf(this.profile.getCredit()));
            if (this.profile.getBirthday() != null) {
                // With a birthday the text starts with a space: for a name N and age 30 it becomes
                // " N, 30". Without a birthday only the name is shown.
                this.nameAndAge.setText(String.format(" %s, %s", this.profile.getName(), Integer.valueOf(AppUtils.getAge(this.profile.getBirthday()))));
            } else {
                this.nameAndAge.setText(this.profile.getName());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * InterstitialAd.load is asynchronous, so the return value is whatever the field held at call
     * time. That is the ad from an earlier successful load, or null before any load has finished
     * or after a failure. Each call also starts a new load, which replaces the field when it
     * completes.
     */
    public InterstitialAd loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Admob", error.getMessage());
                MyProfileFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd obj) {
                MyProfileFragment.this.interstitialAd = obj;
                Log.d("Admob", "Ad successfully loaded");
            }
        });
        return this.interstitialAd;
    }

    /**
     * Needs the views bound by onCreateView and a non-null profile. A verified profile gets the
     * verified image, background and text, and its tap handler is removed. An unverified one gets
     * the unverified look and a tap that opens VerifyPhotoActivity. The drawables come from the
     * Application instance's resources, not the fragment's context.
     */
    public void refreshVerificationBadge() {
        if (this.profile.isPhotoVerified()) {
            this.bannerImage.setImageResource(R.drawable.ic_badge_feature_verification_verified);
            this.bannerBackground.setBackground(Application.getInstance().getResources().getDrawable(R.drawable.notification_background_rounded_with_border_verified));
            this.bannerText.setText(getString(R.string.verified));
            this.bannerBackground.setOnClickListener(null);
            this.bannerText.setTextColor(-1);
            return;
        }
        this.bannerImage.setImageResource(R.drawable.ic_badge_feature_verification_unverified);
        this.bannerBackground.setBackground(Application.getInstance().getResources().getDrawable(R.drawable.notification_background_rounded_with_border_unverified));
        this.bannerText.setText(getString(R.string.verify_account));
        this.bannerText.setTextColor(-1);
        this.bannerBackground.setOnClickListener(new VerifyPhotoClickListener(this));
    }
}
