/*
 * Shows the signed-in Parse user's profile for editing. onCreate binds the layout's rows and
 * texts, sets the current user, gives each editable row a listener object built with this
 * activity, sets up a horizontal photo strip and starts loading an interstitial ad. onResume, when
 * a user is present, fills basic info, location, hangouts, phone and verification, calls
 * showProfileDetails and queries the user's photos for ProfilePhotosCallback. showProfileDetails
 * turns short stored codes into localized labels and is also reached through updateViews and
 * refreshProfile. The view fields and currentUser are public and must be bound in onCreate before
 * either refresh path runs.
 */
package com.brametix.app.home.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.utils.AppHelpers;
import common.util.AdUtils;
import app.chat.list.ProfilePhotosAdapter;
import app.ui.widgets.LanguageAdapter;
import app.chat.actions.AppUtils;
import app.profile.listeners.RelationshipDialogListener;
import app.profile.listeners.SexualityDialogListener;
import app.profile.listeners.LanguagesDialogListener;
import app.profile.listeners.ChildrenDialogListener;
import app.profile.listeners.ProfilePhotosCallback;
import app.profile.listeners.OpenUploadsFromProfileListener;
import app.profile.listeners.ShowSmokingDialogListener;
import app.profile.listeners.OpenProfileListener;
import app.profile.listeners.ForgotMobileClickListener;
import app.profile.listeners.WhatIWantDialogListener;
import app.profile.listeners.BodyTypeDialogListener;
import app.profile.listeners.BasicInfoOpenListener;
import app.profile.listeners.VerifyPhotoOpenListener;
import app.profile.listeners.HeightDialogListener;
import app.profile.listeners.ManualLocationOpenListener;
import app.profile.listeners.AboutMeEditListener;
import app.profile.listeners.LivingSituationDialogListener;
import app.profile.listeners.ProfilePreviewClickListener;
import app.profile.listeners.HangoutProfileClickListener;
import app.profile.listeners.DrinkingDialogListener;
import app.startup.AdConstants;
import app.model2.Picture;
import app.model2.AppUser;
import app.user.data.ValuePair;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.parse.ParseUser;

import java.util.ArrayList;

public class EditProfileActivity extends AppCompatActivity {

    public RecyclerView photosRecycler;
    public ProfilePhotosAdapter photoAdapter;
    /**
     * The adapter is constructed in onCreate with this same list instance and the current user.
     */
    public ArrayList<Picture> photos;
    public BottomSheetDialog languagesDialog;
    /**
     * Set only by the load callback: it holds the loaded ad after a success and null after a
     * failure, and stays null until the first load finishes.
     */
    public InterstitialAd interstitialAd;
    public LanguageAdapter languageAdapter;
    public TextView basicInfoText, whatIWantText, currentLocationText, aboutMeText,
            relationshipText, sexualityText, heightText, bodyText,
            livingText, childrenText, smokingText, drinkingText, hangoutText,languageText;

    public TextView verificationText;
    public TextView verificationDetailText;
    public TextView phoneNumberText;
    public TextView phoneNumberEdit;
    public Button verificationButton;
    public Button cellphoneAddButton;
    public ImageView verificationBadge;
    public Toolbar toolbar;
    public ImageView previewImage;
    public LinearLayout basicInfoLayout, locationLayout, workLayout, relationshipLayout,
            sexualityLayout, heightLayout, bodyLayout, livingLayout,
            childrenLayout, smokingLayout, drinkingLayout, hangoutLayout,languageLayout;
    public Button addPhotoButton;
    public ArrayList<ValuePair> languages;

    /**
     * Both user fields are assigned the same ParseUser.getCurrentUser() result in onCreate, so a
     * change through either is seen by the other; the cast throws ClassCastException if that user
     * is not an AppUser, and the value is null when nobody is signed in, which onResume guards
     * against but showProfileDetails does not.
     */
    public AppUser currentUser;
    public AppUser user;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Builds a default AdRequest for AdConstants.adUnitId and starts an asynchronous load whose
     * outcome arrives later on the callback, so the value returned is whatever interstitialAd held
     * at the moment of the call, not the ad being requested.
     */
    public InterstitialAd loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        String configuredAdUnitId = AdConstants.adUnitId;
        InterstitialAd.load(this, configuredAdUnitId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failure logs the SDK message under the tag Admob and drops any ad held
                        // from an earlier load.
                        Log.d("Admob", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("Admob", "Ad successfully loaded");
                    }
                });
        return interstitialAd;
    }

    /**
     * Reads codes from currentUser and writes one localized label per row; each code is matched to
     * a small index, and the index then picks a string resource. The code getters and getAboutMe
     * must not return null, since calling hashCode on or switching over a null String throws
     * NullPointerException. Hangouts, basic info, location, phone and verification are not touched
     * here; only onResume sets them.
     */
    public void showProfileDetails() {
        TextView whatIWantView = whatIWantText;
        int i = 0;
        String iWantTo = currentUser.getWhatIWant();
        iWantTo.hashCode();
        // Example: "SS" gives i = 2 and what_serious, while an unmatched code gives -1, which
        // shows what_lets_see, the same label as "WH".
        switch (iWantTo) {
            case ("JC"):
                i = 0;
                break;
            case ("SC"):
                i = 1;
                break;
            case ("SS"):
                i = 2;
                break;
            case ("WH"):
                i = 3;
                break;
            default:
                i = -1;
        }
        whatIWantView.setText(i == 0
                ? AdUtils.getString(R.string.what_just_chat)
                : i == 1
                ? AdUtils.getString(R.string.what_casual)
                : i == 2
                ? AdUtils.getString(R.string.what_serious)
                : i == 3
                ? AdUtils.getString(R.string.what_lets_see)
                : AdUtils.getString(R.string.what_lets_see));
        TextView aboutMeView = aboutMeText;
        AppUser cu = currentUser;
        // An empty about-me string shows the profile_your_about_empty placeholder instead of a
        // blank field.
        aboutMeView.setText(cu.getAboutMe().isEmpty()
                ? Application.getInstance().context.getString(R.string.profile_your_about_empty)
                : cu.getAboutMe());
        // These five rows leave the code-to-text mapping to AppUtils, each getting the same user.
        relationshipText.setText(AppUtils.getRelationshipText(cu));
        sexualityText.setText(AppUtils.getSexualityText(cu));
        heightText.setText(AppUtils.getHeightText(cu));
        bodyText.setText(AppUtils.getBodyTypeText(cu));
        livingText.setText(AppUtils.getLivingText(cu));
        TextView textView = childrenText;
        String picture = this.currentUser.getChildren();
        picture.hashCode();
        // 65535 is the largest char value and equals none of the indices, so it marks that no code
        // matched: "AH" gives 2 and kids_already, while any other code keeps 65535 and shows
        // profile_no_answer.
        char c = 65535;
        switch (picture) {
            case ("SY"):
                c = 0;
                break;
            case ("NN"):
                c = 1;
                break;
            case ("AH"):
                c = 2;
                break;
            case ("GU"):
                c = 3;
                break;
        }
        textView.setText(c == 0
                ? AdUtils.getString(R.string.kids_someday)
                : c == 1
                ? AdUtils.getString(R.string.kids_no_never)
                : c == 2
                ? AdUtils.getString(R.string.kids_already)
                : c == 3
                ? AdUtils.getString(R.string.kids_grown)
                : AdUtils.getString(R.string.profile_no_answer));
        TextView textView2 = smokingText;
        String picture2 = currentUser.getSmoking();

        picture2.hashCode();
        // Same sentinel scheme with five codes: "DL" yields 4 and smoke_not_like, and anything
        // unmatched shows profile_no_answer.
        char c2 = 65535;
        switch (picture2) {
            case ("OC"):
                c2 = 0;
                break;
            case ("ES"):
                c2 = 1;
                break;
            case ("HS"):
                c2 = 2;
                break;
            case ("SM"):
                c2 = 3;
                break;
            case ("DL"):
                c2 = 4;
                break;
        }
        textView2.setText(c2 == 0
                ? AdUtils.getString(R.string.smoke_occasionally)
                : c2 == 1
                ? AdUtils.getString(R.string.smoke_heavy)
                : c2 == 2
                ? AdUtils.getString(R.string.smoke_hate)
                : c2 == 3
                ? AdUtils.getString(R.string.smoke_social)
                : c2 == 4
                ? AdUtils.getString(R.string.smoke_not_like)
                : AdUtils.getString(R.string.profile_no_answer));
        TextView textView3 = drinkingText;
        String picture3 = this.currentUser.getDrinking();
        picture3.hashCode();
        // The four drinking codes map in order to drink_do_not, drink_socially, drink_against and
        // drink_drink_lot, so "DT" yields 3 and drink_drink_lot.
        char c3 = 65535;
        switch (picture3) {
            case ("DD"):
                c3 = 0;
                break;
            case ("DS"):
                c3 = 1;
                break;
            case ("AD"):
                c3 = 2;
                break;
            case ("DT"):
                c3 = 3;
                break;
        }
        textView3.setText(c3 == 0
                ? AdUtils.getString(R.string.drink_do_not)
                : c3 == 1
                ? AdUtils.getString(R.string.drink_socially)
                : c3 == 2
                ? AdUtils.getString(R.string.drink_against)
                : c3 == 3
                ? AdUtils.getString(R.string.drink_drink_lot)
                : AdUtils.getString(R.string.profile_no_answer));
        String picture4 = currentUser.getLanguage();

        picture4.hashCode();
        // Thirteen language codes map to indices 0 to 12 in the listed order, and each index must
        // match its ternary branch below by position; for example "ko" gives 8 and lang_ko, so
        // adding a language needs both a case here and a branch there with the same index.
        char c4 = 65535;
        switch (picture4) {
            case ("en"):
                c4 = 0;
                break;
            case ("ar"):
                c4 = 1;
                break;
            case ("de"):
                c4 = 2;
                break;
            case ("fr"):
                c4 = 3;
                break;
            case ("hi"):
                c4 = 4;
                break;
            case ("in"):
                c4 = 5;
                break;
            case ("it"):
                c4 = 6;
                break;
            case ("ja"):
                c4 = 7;
                break;
            case ("ko"):
                c4 = 8;
                break;
            case ("pt"):
                c4 = 9;
                break;
            case ("tr"):
                c4 = 10;
                break;
            case ("ur"):
                c4 = 11;
                break;
            case ("zh"):
                c4 = 12;
                break;
        }
        // Unknown language codes fall back to English
        languageText.setText(c4 == 0
                ? Application.getInstance().context.getString(R.string.lang_en)
                : c4 == 1
                ? Application.getInstance().context.getString(R.string.lang_ar)
                : c4 == 2
                ? Application.getInstance().context.getString(R.string.lang_de)
                : c4 == 3
                ? Application.getInstance().context.getString(R.string.lang_fr)
                : c4 == 4
                ? Application.getInstance().context.getString(R.string.lang_hi)
                : c4 == 5
                ? Application.getInstance().context.getString(R.string.lang_in)
                : c4 == 6
                ? Application.getInstance().context.getString(R.string.lang_it)
                : c4 == 7
                ? Application.getInstance().context.getString(R.string.lang_ja)
                : c4 == 8
                ? Application.getInstance().context.getString(R.string.lang_ko)
                : c4 == 9
                ? Application.getInstance().context.getString(R.string.lang_pt)
                : c4 == 10
                ? Application.getInstance().context.getString(R.string.lang_tr)
                : c4 == 11
                ? Application.getInstance().context.getString(R.string.lang_ur)
                : c4 == 12
                ? Application.getInstance().context.getString(R.string.lang_zh)
                : Application.getInstance().context.getString(R.string.lang_en)
        );
    }

    /** Shows the values just written to the user. */
    public void updateViews() {
        showProfileDetails();
    }

    /**
     * Does the same as updateViews; neither redraws the rows that only onResume fills.
     */
    public void refreshProfile() {
        showProfileDetails();
    }

    @Override
    public void onBackPressed() {
        // The explicit finish closes the activity even when super's handling of the press does
        // not.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_myprofile_edit);
        toolbar = findViewById(R.id.toolbar);
        user = currentUser = (AppUser) ParseUser.getCurrentUser();
        previewImage = findViewById(R.id.editMyProfile_preview);
        photosRecycler = findViewById(R.id.editMyProfile_photos);
        addPhotoButton = findViewById(R.id.editMyProfile_addPhoto);
        //Basic info
        basicInfoLayout = findViewById(R.id.editMyProfile_basicInfo);
        basicInfoText = findViewById(R.id.basic_info);
        aboutMeText = findViewById(R.id.editMyProfile_aboutMe);
        locationLayout = findViewById(R.id.editMyProfile_location);
        currentLocationText = findViewById(R.id.current_location);

        workLayout = findViewById(R.id.editMyProfile_work);
        relationshipLayout = findViewById(R.id.editMyProfile_relationship);
        sexualityLayout = findViewById(R.id.editMyProfile_sexuality);
        heightLayout = findViewById(R.id.editMyProfile_height);
        bodyLayout = findViewById(R.id.editMyProfile_body);
        livingLayout = findViewById(R.id.editMyProfile_living);
        childrenLayout = findViewById(R.id.editMyProfile_children);
        smokingLayout = findViewById(R.id.editMyProfile_smoking);
        drinkingLayout = findViewById(R.id.editMyProfile_drinking);
        hangoutLayout = findViewById(R.id.editMyProfile_hangout);
        languageLayout = findViewById(R.id.editMyProfile_language);

        whatIWantText = findViewById(R.id.what_i_want);
        relationshipText = findViewById(R.id.profile_relationship);
        sexualityText = findViewById(R.id.profile_sexuality);
        heightText = findViewById(R.id.profile_height);
        bodyText = findViewById(R.id.profile_body);
        livingText = findViewById(R.id.profile_living);
        childrenText = findViewById(R.id.profile_children);
        smokingText = findViewById(R.id.profile_smoking);
        drinkingText = findViewById(R.id.profile_drinking);
        hangoutText = findViewById(R.id.profile_hangout);
        languageText = findViewById(R.id.profile_language);

        verificationText = findViewById(R.id.verification_text);
        verificationDetailText = findViewById(R.id.verification_text_detail);
        phoneNumberText = findViewById(R.id.phone_number_text);
        phoneNumberEdit = findViewById(R.id.phone_number_edit);

        verificationBadge = findViewById(R.id.verification_badge);
        verificationButton = findViewById(R.id.verification_btn);
        cellphoneAddButton = findViewById(R.id.cellphone_add);

        languageLayout.setOnClickListener(new LanguagesDialogListener(this));
        hangoutLayout.setOnClickListener( new HangoutProfileClickListener(this));

        setSupportActionBar(this.toolbar);
        // getClass on the ActionBar works as a bare null check: it throws NullPointerException
        // before setTitle if no support action bar exists.
        ActionBar findViewById = getSupportActionBar();
        findViewById.getClass();
        findViewById.setTitle("");
        ActionBar findViewById2 = getSupportActionBar();
        findViewById2.getClass();
        findViewById2.setElevation(0.0F);
        // Shows the up arrow, which onSupportNavigateUp routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);

        basicInfoLayout.setOnClickListener(new BasicInfoOpenListener(this));
        locationLayout.setOnClickListener(new ManualLocationOpenListener(this));

        addPhotoButton.setOnClickListener(new OpenUploadsFromProfileListener(this));
        photos = new ArrayList<>();
        photoAdapter = new ProfilePhotosAdapter(this, photos, currentUser);
        // The constructor asks for vertical orientation (1), but setOrientation(0) then switches
        // it to horizontal, so the photos scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setOrientation(0);
        linearLayoutManager.setReverseLayout(false);
        photosRecycler.setAdapter(photoAdapter);
        // Keeps up to 12 off-screen photo views ready before they are handed to the recycle pool.
        photosRecycler.setItemViewCacheSize(12);
        photosRecycler.setHasFixedSize(false);
        photosRecycler.setNestedScrollingEnabled(true);
        photosRecycler.setBackgroundResource(R.color.white);
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int, and it replaces the resource background
        // set on the line before.
        photosRecycler.setBackgroundColor(-1);
        photosRecycler.setLayoutManager(linearLayoutManager);

        workLayout.setOnClickListener(new WhatIWantDialogListener(this));
        // The about-me text view itself, not a surrounding layout, gets its listener; every other
        // editable row is a LinearLayout with its own listener object built from this activity.
        aboutMeText.setOnClickListener(new AboutMeEditListener(this));
        relationshipLayout.setOnClickListener(new RelationshipDialogListener(this));
        sexualityLayout.setOnClickListener(new SexualityDialogListener(this));
        heightLayout.setOnClickListener(new HeightDialogListener(this));
        bodyLayout.setOnClickListener(new BodyTypeDialogListener(this));
        livingLayout.setOnClickListener(new LivingSituationDialogListener(this));
        childrenLayout.setOnClickListener(new ChildrenDialogListener(this));
        drinkingLayout.setOnClickListener(new DrinkingDialogListener(this));
        smokingLayout.setOnClickListener(new ShowSmokingDialogListener(this));
        // The returned value is ignored; only the callback's assignment to interstitialAd carries
        // the result.
        loadInterstitialAd();
        previewImage.setOnClickListener(new ProfilePreviewClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every refresh below is skipped when no Parse user is signed in.
        if (this.currentUser != null) {
           // getHangouts must not return null; an empty list shows profile_no_answer, and
           // otherwise AppUtils builds the text.
           if (this.currentUser.getHangouts().size() == 0) {
                hangoutText.setText(getString(R.string.profile_no_answer));
            } else {
                hangoutText.setText(AppUtils.getHangoutsText(this.currentUser));
            }
            // The fetch runs in the background without blocking, so the texts set next use
            // whatever data the object holds right now.
            this.currentUser.fetchIfNeededInBackground();
            if (this.currentUser.getBirthday() != null) {
                // With a birthday the text has three parts, for example name, 29, detail, where 29
                // is the age AppUtils derives from the birthday; without one the age is left out.
                basicInfoText.setText(String.format("%s, %s, %s", new Object[]{currentUser.getDisplayName(), Integer.valueOf(AppUtils.getAge(currentUser.getBirthday())), AppUtils.getBasicInfoDetail(currentUser)}));

            } else {
                basicInfoText.setText(String.format("%s, %s", new Object[]{currentUser.getDisplayName(), AppUtils.getBasicInfoDetail(currentUser)}));
            }
            currentLocationText.setText(AppUtils.getLocationText(currentUser));
            showProfileDetails();
            // The photo query runs asynchronously, and its results go to ProfilePhotosCallback,
            // which gets this activity.
            this.currentUser.getPhotosQuery().findInBackground(new ProfilePhotosCallback(this));
            // getPhoneNumber must not be null; a non-empty number shows its display form and the
            // edit link, and an empty one shows the add prompt and cellphoneAddButton instead.
            if (!this.currentUser.getPhoneNumber().isEmpty()) {
                phoneNumberText.setText(this.currentUser.getPhoneNumberDisplay());
                phoneNumberEdit.setVisibility(View.VISIBLE);
                cellphoneAddButton.setVisibility(View.GONE);
                phoneNumberEdit.setOnClickListener(new ForgotMobileClickListener(this));
            } else {
                phoneNumberText.setText(getString(R.string.add_phone_number_profile));
                phoneNumberEdit.setVisibility(View.GONE);
                cellphoneAddButton.setVisibility(View.VISIBLE);
                cellphoneAddButton.setOnClickListener(new OpenProfileListener(this));
            }
            // Verified users get the badge and no button; others get the explanation text and a
            // button wired to VerifyPhotoOpenListener.
            if (this.currentUser.isVerified()) {
                verificationText.setText(getString(R.string.verified));
                verificationDetailText.setText(getString(R.string.verified_detail));
                verificationBadge.setVisibility(View.VISIBLE);
                verificationButton.setVisibility(View.GONE);
            } else {
                verificationText.setText(getString(R.string.get_verified_profile));
                verificationDetailText.setText(getString(R.string.get_verified_profile_explain));
                verificationBadge.setVisibility(View.GONE);
                verificationButton.setVisibility(View.VISIBLE);
                verificationButton.setOnClickListener(new VerifyPhotoOpenListener(this));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled.
        onBackPressed();
        return true;
    }
}
