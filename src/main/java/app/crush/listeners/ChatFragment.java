package app.crush.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.list.EncounterAdapter;
import app.chat.list.EncounterPhotosAdapter;
import app.model2.AppUser;
import app.model2.Encounter;
import app.model2.Picture;
import app.modules.cardstack.SlideDirection;
import app.startup.AdConstants;
import app.ui.dialogs.FilterDialog;
import app.ui.widgets.InviteAdapter;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.modules.cardstackview.CardStackLayoutManager;
import com.brametix.app.modules.cardstackview.CardStackListener;
import com.brametix.app.modules.cardstackview.CardStackView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The encounters tab: one card per user near the current one who matches the filters and was not
 * swiped before. Right is a like, left a dislike; both save an Encounter. Without a location the
 * location settings, permission and last fix are asked for first, and the fix is saved to the user.
 */
public class ChatFragment extends Fragment implements CardStackListener {

    /** The request code of the location settings resolution. */
    public static final int REQUEST_CODE = 1124;

    public AppUser currentUser;
    /** The user whose encounters are loaded: the current user. */
    public AppUser user;

    /** The cards; people and encounters name the same list, peopleAdapter and encounterAdapter its adapter. */
    public List<AppUser> people;
    public List<AppUser> encounters;
    public EncounterAdapter peopleAdapter;
    public EncounterAdapter encounterAdapter;
    public CardStackView cardStackView;
    public CardStackLayoutManager layoutManager;

    /** The top card's approved photos other than its avatar, in the pager. */
    public List<Picture> pictures;
    public EncounterPhotosAdapter pictureAdapter;
    public ViewPager2 pager;

    public View contentLayout;
    public View emptyLayout;
    public LinearLayout emptyView;
    public View loadingView;
    public ImageView image;
    public ImageView imageView;
    public TextView titleText;
    public TextView briefText;

    /** The filter sheet (dialog and cancelDialog are the sheet its buttons close). */
    public FilterDialog filterDialog;
    public Dialog dialog;
    public Dialog cancelDialog;
    public Dialog activeDialog;
    public Dialog progressDialog;
    public BottomSheetDialog crushDialog;
    public BottomSheetDialog adsDialog;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog inviteDialog;
    public ArrayList<String> inviteUsers;
    public InviteAdapter inviteAdapter;

    public RewardedAd rewardedAd;
    public boolean rewardEarned;
    public boolean adsEnabled;
    public boolean adsAvailable;

    /** The next like also invites the user to the hangout hangoutMessage names. */
    public boolean hangoutMode;
    public String hangoutMessage;

    public boolean locationEnabled = true;
    public FusedLocationProviderClient locationClient;

    /** Refreshes the saved location of a user who has one, without holding up the cards. */
    public static final class NearbyFragmentHelper {
        public final ChatFragment fragment;

        public NearbyFragmentHelper(ChatFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_encounters, container, false);
        user = currentUser = AppUser.currentFetched();
        encounters = people = new ArrayList<>();
        encounterAdapter = peopleAdapter = new EncounterAdapter(people, this);

        contentLayout = view.findViewById(R.id.content);
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyView = view.findViewById(R.id.empty_view);
        loadingView = view.findViewById(R.id.loading);
        imageView = image = view.findViewById(R.id.image);
        titleText = view.findViewById(R.id.title);
        briefText = view.findViewById(R.id.brief);
        cardStackView = view.findViewById(R.id.card_stack_view);
        layoutManager = new CardStackLayoutManager(this);
        cardStackView.setLayoutManager(layoutManager);
        cardStackView.setAdapter(peopleAdapter);
        pictures = new ArrayList<>();
        pictureAdapter = new EncounterPhotosAdapter(this, pictures, currentUser);
        pager = view.findViewById(R.id.pager);
        pager.setAdapter(pictureAdapter);

        locationClient = new FusedLocationProviderClient(requireActivity());
        rewardedAd = loadRewardedAd();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setNavigationBarIcons(0, R.drawable.ic_navigation_bar_filter, "ENCOUNTERS");
        }
        Encounter.countLikes(currentUser, new LikedCountCallback(this));

        showLoading();
        if (currentUser.getGeoPoint() == null) {
            checkLocationSettings();
        } else {
            locationClient.getLastLocation().addOnSuccessListener(new LocationSuccessListener(new NearbyFragmentHelper(this)));
            loadEncounters();
        }
        return view;
    }

    /** Reloads the cards from the start of a fresh stack. */
    public void loadEncounters() {
        showLoading();
        currentUser.fetchInBackground(new FetchEncountersCallback(this));
    }

    /** Back to the first card of an empty stack. */
    public void clearState() {
        layoutManager.state.topPosition = 0;
        hangoutMode = false;
    }

    public void showLoading() {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /** The cards, or the empty layout with its message. */
    public void showContent(boolean hasContent) {
        contentLayout.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (hasContent) {
            loadPictures();
        }
    }

    /** Queries the top card's pictures; MatchesFindCallback puts them in the pager. */
    public void loadPictures() {
        if (layoutManager.state.topPosition < people.size()) {
            AppUser top = people.get(layoutManager.state.topPosition);
            pager.setVisibility(View.VISIBLE);
            top.getPhotosQuery().findInBackground(new MatchesFindCallback(this, top));
        }
    }

    /** The top card left the stack: right saves a like, any other way a dislike. */
    @Override
    public void onCardSwiped(SlideDirection direction) {
        AppUser swiped = people.get(layoutManager.state.topPosition - 1);
        if (direction == SlideDirection.Right) {
            Encounter.create(currentUser, swiped, true, false, new LikeSaveCallback2(this, swiped));
        } else {
            Encounter.create(currentUser, swiped, false, false, new LikeSaveCallback(this, swiped));
        }
        if (layoutManager.state.topPosition >= people.size()) {
            loadEncounters();
        } else {
            loadPictures();
        }
    }

    /** Asks the device for location settings that give a fix. */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(Collections.singletonList(LocationRequest.create()));
        new SettingsClient(requireActivity()).checkLocationSettings(builder.build())
                .addOnSuccessListener(new EncountersLoadedListener(this))
                .addOnFailureListener(new ResolvableFailureListener(this));
    }

    /** Asks for the location permission; PermissionListener goes on. */
    public void requestLocation() {
        app.utils.Permissions.Manager.register(requireActivity());
        app.utils.Permissions.Manager.request(new PermissionListener(this), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void fetchLastLocation() {
        locationClient.getLastLocation()
                .addOnSuccessListener(new LocationSuccessListener2(this))
                .addOnFailureListener(new RetryOnFailureListener(this));
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        showContent(false);
    }

    /** No fix could be had: the location message; a tap asks again. */
    public void onLocationUnavailable() {
        showContent(false);
        image.setImageResource(R.drawable.ic_location);
        titleText.setText(R.string.permission_alert);
        briefText.setText(R.string.faailed_try_again);
        emptyView.setOnClickListener(v -> checkLocationSettings());
    }

    public void retry() {
        onLocationUnavailable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocation();
            } else {
                onLocationUnavailable();
            }
        }
    }

    /** The next like invites the top card's user to the hangout. */
    public void sendInvitation(String hangout) {
        hangoutMode = true;
        hangoutMessage = hangout;
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        cardStackView.swipe();
    }

    /** After a rewarded ad: the invitation goes as if the user were premium. */
    public void sendMessage(String hangout) {
        sendInvitation(hangout);
    }

    /** Loads a rewarded ad; its callback fills rewardedAd and adsEnabled later. */
    public RewardedAd loadRewardedAd() {
        RewardedAd.load(requireActivity(), AdConstants.TEST_REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        adsEnabled = adsAvailable = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedAd = null;
                        adsEnabled = adsAvailable = false;
                    }
                });
        return rewardedAd;
    }
}
