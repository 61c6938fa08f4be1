/*
 * Turns a click on a home filter entry into the matching action. The nearby, encounters, streaming
 * and hangout spot branches each create a new fragment, keep a new FilterDialog in one of its
 * fields and show that sheet. They fill its controls from the activity's current user and attach
 * listeners that receive the fragment, the user and sometimes the activity. The profile branch
 * starts the edit-profile activity, and the connections branch switches the home tab.
 */
package app.home.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.chat.actions.AppUtils;
import app.crush.listeners.CancelDialogClickListener;
import app.crush.listeners.ChatFragment;
import app.crush.listeners.CloseDialogClickListener;
import app.crush.listeners.GenderCheckedListener;
import app.hangout.spot.AgeRangeChangeListener;
import app.hangout.spot.ConfirmClickListener;
import app.hangout.spot.DialogCancelListener;
import app.hangout.spot.DistanceRangeChangeListener;
import app.hangout.spot.GenderRadioListener;
import app.hangout.spot.HangoutSpotFragment;
import app.home.live.handlers.DialogCancelClickListener;
import app.home.live.handlers.GenderPreferenceListener;
import app.home.live.handlers.HomeNavigationClick;
import app.home.live.handlers.LiveBroadcastFragment;
import app.home.nearby.location.AgeRangeListener;
import app.home.nearby.location.DismissDialogListener;
import app.home.nearby.location.DistanceRangeListener;
import app.home.nearby.location.GenderListener;
import app.home.nearby.location.NearbyUsersFragment;
import app.home.nearby.location.OpenManualLocationListener;
import app.home.nearby.location.PrefStatusListener;
import app.home.nearby.location.ReplaceFragmentClickListener;
import app.model2.AppUser;
import app.profile.listeners.MyProfileFragment;
import app.ui.dialogs.FilterDialog;

import common.util.AdUtils;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.modules.rangeBarView.RangeSeekBar;

import java.util.Locale;

/**
 * Opens the filter sheet that matches filterType. The six values are compared exactly, and any
 * other value makes a click do nothing. A null filterType throws on the first comparison.
 */
public final class FilterClickListener implements View.OnClickListener {

    /**
     * Host activity for every sheet; its currentUser supplies the stored preferences shown in the
     * controls, and it is handed to the confirm listeners and the location listener.
     */
    public final HomeActivity home;
    public final String filterType;

    public FilterClickListener(HomeActivity home, String filterType) {
        this.home = home;
        this.filterType = filterType;
    }

    @Override
    public final void onClick(View view) {
        // In this branch the fragment is not added to the activity; it only carries the dialog and
        // is passed to the listeners built below.
        if (filterType.equals("NEAR_BY")) {
            NearbyUsersFragment fragment = new NearbyUsersFragment();
            AppUser currentUser = this.home.currentUser;
            /** Show filter dialog **/
            (fragment.listAdapter = new FilterDialog(home)).setContentView(R.layout.layout_nearby_filter);
            fragment.listAdapter.behavior.setState(3);
            fragment.listAdapter.setCancelable(true);
            fragment.listAdapter.show();
            fragment.listAdapter.setCanceledOnTouchOutside(true);
            // loading and content are dereferenced with no null check, so layout_nearby_filter
            // must define both ids, and cityView is written unguarded too; most other lookups are
            // checked before use.
            ProgressBar loading = (ProgressBar) fragment.listAdapter.findViewById(R.id.loading);
            LinearLayout content = (LinearLayout) fragment.listAdapter.findViewById(R.id.content);
            FrameLayout locationTypeInput = (FrameLayout) fragment.listAdapter.findViewById(R.id.locationInput);
            TextView cityView = (TextView) fragment.listAdapter.findViewById(R.id.cityLabel);
            TextView rangeBarLabel = (TextView) fragment.listAdapter.findViewById(R.id.rangeBarLabel);
            RadioGroup genderRadioGroup = (RadioGroup) fragment.listAdapter.findViewById(R.id.gender_radio_group);
            RadioGroup prefStatusGroup = (RadioGroup) fragment.listAdapter.findViewById(R.id.filter_radio_group);
            ImageView cancelButton = (ImageView) fragment.listAdapter.findViewById(R.id.filter_decline);
            ImageView showButton = (ImageView) fragment.listAdapter.findViewById(R.id.filter_confirm);
            RangeSeekBar rangeBar = (RangeSeekBar) fragment.listAdapter.findViewById(R.id.rangeBar);
            TextView rangeBarDistanceLabel = (TextView) fragment.listAdapter.findViewById(R.id.rangeBarDistanceLabel);
            RangeSeekBar rangeBarDistance = (RangeSeekBar) fragment.listAdapter.findViewById(R.id.rangeBar_distance);
            RadioButton male = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_male);
            RadioButton female = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_female);
            RadioButton both = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_both);
            RadioButton filterAll = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_filter_all);
            RadioButton filterOnline = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_filter_online);
            RadioButton filterNew = (RadioButton) fragment.listAdapter.findViewById(R.id.radio_filter_new);
            // Content is hidden and the spinner shown while the controls are filled; both are
            // switched back later in this same click handler, after the radio buttons are checked.
            content.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
            /** Set location label **/
            if (currentUser.isPrefLocationType() || currentUser.getLocation().isEmpty()) {
                AdUtils.setTextRes(R.string.people_nearby, cityView);
            } else cityView.setText(currentUser.getLocation());
            /** Set rangeBar values **/
            if (rangeBar != null) {
                // The age track is fixed at 18 to 80 and both stored bounds are placed on it; for
                // example stored bounds of 25 and 40 put the thumbs at 25 and 40, and the label
                // set below reads "25 - 40".
                rangeBar.setSeekBarMode(2);
                rangeBar.setRange(18.0F, 80.0F);
                rangeBar.setValues(currentUser.getPrefMinAge(), currentUser.getPrefMaxAge());
                rangeBar.setTickMarkMode(0);
                rangeBar.setTickMarkGravity(1);
            }
            /** Set rangeBar distance values **/
            if (rangeBarDistance != null) {
                // The distance bar takes one value, the stored distance filter, on a track from 20
                // to 1000.
                rangeBarDistance.setSeekBarMode(1);
                rangeBarDistance.setRange(20.0F, 1000.0F);
                rangeBarDistance.setValue(currentUser.getDistanceFilter());
                rangeBarDistance.setTickMarkMode(0);
                rangeBarDistance.setTickMarkGravity(1);
            }
            /** Set rangeBar label **/
            if (rangeBarLabel != null) {
                // Locale.US keeps the digits in Western form whatever the device locale is; the
                // two %d conversions need integer values from getPrefMinAge and getPrefMaxAge, or
                // String.format throws IllegalFormatConversionException.
                rangeBarLabel.setText(String.format(Locale.US, "%d - %d",
                        currentUser.getPrefMinAge(), currentUser.getPrefMaxAge()));
            }
            if (rangeBarDistanceLabel != null) {
                // The format pattern comes from a string resource and receives the stored distance
                // filter as its only argument.
                rangeBarDistanceLabel.setText(String.format(
                        Locale.US,
                        AdUtils.getString(R.string.distance_range_filter),
                        currentUser.getDistanceFilter()));
            }
            /** Fetch current user **/
            currentUser.fetchInBackground();
            /** Set gender preference **/
            switch (currentUser.getPrefGender()) {
                case "female":
                    female.setChecked(true);
                    break;
                case "both":
                    both.setChecked(true);
                    break;
                case "male":
                    male.setChecked(true);
                    break;
            }
            /** Set status preference **/
            switch (currentUser.getPrefStatus()) {
                case "all":
                    filterAll.setChecked(true);
                    break;
                case "online":
                    filterOnline.setChecked(true);
                    break;
                case "new":
                    filterNew.setChecked(true);
                    break;
            }
            // The radio group listeners are attached only after these initial setChecked calls, so
            // putting the stored values into the buttons does not fire them.
            content.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            /** Gender radio group listener **/
            if (genderRadioGroup != null) {
                // GenderListener receives the user, so later taps on the group reach the same
                // object the controls were filled from.
                genderRadioGroup.setOnCheckedChangeListener(
                        new GenderListener(currentUser));
            }
            /** Status radio group listener **/
            if (prefStatusGroup != null) {
                prefStatusGroup.setOnCheckedChangeListener(
                        new PrefStatusListener(currentUser));
            }
            /** Range Bar Change Listener **/
            rangeBar.setOnRangeChangedListener(
                    new AgeRangeListener(fragment, rangeBarLabel, currentUser));
            rangeBarDistance.setOnRangeChangedListener(
                    new DistanceRangeListener(fragment, rangeBarDistanceLabel, currentUser));
            /** Cancel button listener **/
            if (cancelButton != null) {
                // Cancel is attached only if the layout has the decline button;
                // DismissDialogListener reaches the sheet only through the fragment.
                cancelButton.setOnClickListener(
                        new DismissDialogListener(fragment));
            }
            /** Confirm button listener **/
            if (showButton != null) {
                // The confirm button gets the fragment, the edited user and the activity together.
                showButton.setOnClickListener(
                        new ReplaceFragmentClickListener(fragment, currentUser, home));
            }
            /** Manual location change listener **/
            if (locationTypeInput != null) {
                // Of the four sheets, only the nearby sheet has a location row; a tap on it goes
                // to OpenManualLocationListener with the fragment and the activity.
                locationTypeInput.setOnClickListener(
                        new OpenManualLocationListener(fragment, home));
            }
        } else if (filterType.equals("ENCOUNTERS")) {
            // The encounters sheet repeats the nearby setup with the crush listeners; it keeps the
            // dialog in filterDialog and has no location row and no status group.
            ChatFragment fragment = new ChatFragment();
            AppUser currentUser = this.home.currentUser;
            /** Show filter dialog **/
            (fragment.filterDialog = new FilterDialog(home)).setContentView(R.layout.layout_encounters_filter);
            fragment.filterDialog.behavior.setState(3);
            fragment.filterDialog.setCancelable(true);
            fragment.filterDialog.show();
            fragment.filterDialog.setCanceledOnTouchOutside(true);
            // The fragment's dialog and cancelDialog fields are pointed at the same sheet as
            // filterDialog, so all three fields refer to one dialog.
            fragment.dialog = fragment.cancelDialog = fragment.filterDialog;
            ProgressBar loading = (ProgressBar) fragment.filterDialog.findViewById(R.id.loading);
            // As in the nearby sheet, loading and content must exist in layout_encounters_filter
            // because they are used without a null check.
            LinearLayout content = (LinearLayout) fragment.filterDialog.findViewById(R.id.content);
            TextView rangeBarLabel = (TextView) fragment.filterDialog.findViewById(R.id.rangeBarLabel);
            RadioGroup genderRadioGroup = (RadioGroup) fragment.filterDialog.findViewById(R.id.gender_radio_group);
            ImageView cancelButton = (ImageView) fragment.filterDialog.findViewById(R.id.filter_decline);
            ImageView showButton = (ImageView) fragment.filterDialog.findViewById(R.id.filter_confirm);
            RangeSeekBar rangeBar = (RangeSeekBar) fragment.filterDialog.findViewById(R.id.rangeBar);
            TextView rangeBarDistanceLabel = (TextView) fragment.filterDialog.findViewById(R.id.rangeBarDistanceLabel);
            RangeSeekBar rangeBarDistance = (RangeSeekBar) fragment.filterDialog.findViewById(R.id.rangeBar_distance);
            RadioButton male = (RadioButton) fragment.filterDialog.findViewById(R.id.radio_male);
            RadioButton female = (RadioButton) fragment.filterDialog.findViewById(R.id.radio_female);
            RadioButton both = (RadioButton) fragment.filterDialog.findViewById(R.id.radio_both);
            content.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
            /** Set rangeBar values **/
            if (rangeBar != null) {
                rangeBar.setSeekBarMode(2);
                rangeBar.setRange(18.0F, 80.0F);
                rangeBar.setValues(currentUser.getPrefMinAge(), currentUser.getPrefMaxAge());
                rangeBar.setTickMarkMode(0);
                rangeBar.setTickMarkGravity(1);
            }
            /** Set rangeBar distance values **/
            if (rangeBarDistance != null) {
                rangeBarDistance.setSeekBarMode(1);
                rangeBarDistance.setRange(20.0F, 1000.0F);
                rangeBarDistance.setValue(currentUser.getDistanceFilter());
                rangeBarDistance.setTickMarkMode(0);
                rangeBarDistance.setTickMarkGravity(1);
            }
            /** Set rangeBar label **/
            if (rangeBarLabel != null) {
                rangeBarLabel.setText(String.format(Locale.US, "%d - %d",
                        currentUser.getPrefMinAge(), currentUser.getPrefMaxAge()));
            }
            if (rangeBarDistanceLabel != null) {
                rangeBarDistanceLabel.setText(String.format(
                        Locale.US,
                        AdUtils.getString(R.string.distance_range_filter),
                        currentUser.getDistanceFilter()));
            }
            /** Fetch current user **/
            currentUser.fetchInBackground();
            /** Set gender preference **/
            switch (currentUser.getPrefGender()) {
                // A null gender preference throws here as well, and an unrecognised one leaves all
                // three buttons unchecked.
                case "female":
                    female.setChecked(true);
                    break;
                case "both":
                    both.setChecked(true);
                    break;
                case "male":
                    male.setChecked(true);
                    break;
            }
            // GenderCheckedListener is attached after this point, so the initial check above does
            // not fire it.
            content.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            /** Gender radio group listener **/
            if (genderRadioGroup != null) {
                genderRadioGroup.setOnCheckedChangeListener(
                        new GenderCheckedListener(currentUser));
            }
            /** Range Bar Change Listener **/
            rangeBar.setOnRangeChangedListener(
                    new app.crush.listeners.AgeRangeListener(fragment, rangeBarLabel, currentUser));
            rangeBarDistance.setOnRangeChangedListener(
                    new app.crush.listeners.DistanceRangeListener(fragment, rangeBarDistanceLabel, currentUser));
            /** Cancel button listener **/
            if (cancelButton != null) {
                // Cancel and confirm both receive the fragment, whose three dialog fields all hold
                // this sheet.
                cancelButton.setOnClickListener(
                        new CancelDialogClickListener(fragment));
            }
            /** Confirm button listener **/
            if (showButton != null) {
                showButton.setOnClickListener(
                        new CloseDialogClickListener(fragment, currentUser, home));
            }
        } else if (filterType.equals("MY_PROFILE")) {
            new MyProfileFragment();
            // This entry shows no sheet and goes straight to EditProfileActivity through
            // AppUtils.startActivity.
            AppUtils.startActivity(home, EditProfileActivity.class);
        } else if (filterType.equals("CONNECTIONS")) {
            // The connections entry (a hangout icon) opens the hangout spot feed, which has no bottom-bar item.
            home.showTab(HomeActivity.HANGOUT_SPOT);
        } else if (filterType.equals("STREAMING")) {
            // The streaming sheet offers only a gender choice and keeps its dialog in the
            // fragment's locationHelper field.
            LiveBroadcastFragment fragment = new LiveBroadcastFragment();
            AppUser currentUser = this.home.currentUser;
            /** Show filter dialog **/
            (fragment.locationHelper = new FilterDialog(home)).setContentView(R.layout.layout_live_filter);
            fragment.locationHelper.behavior.setState(3);
            fragment.locationHelper.setCancelable(true);
            fragment.locationHelper.show();
            fragment.locationHelper.setCanceledOnTouchOutside(true);
            // Only loading, content, the gender group, the two buttons and the three gender radios
            // are looked up, because layout_live_filter has no range bars to fill.
            ProgressBar loading = (ProgressBar) fragment.locationHelper.findViewById(R.id.loading);
            LinearLayout content = (LinearLayout) fragment.locationHelper.findViewById(R.id.content);
            RadioGroup genderRadioGroup = (RadioGroup) fragment.locationHelper.findViewById(R.id.gender_radio_group);
            ImageView cancelButton = (ImageView) fragment.locationHelper.findViewById(R.id.filter_decline);
            ImageView showButton = (ImageView) fragment.locationHelper.findViewById(R.id.filter_confirm);
            RadioButton male = (RadioButton) fragment.locationHelper.findViewById(R.id.radio_male);
            RadioButton female = (RadioButton) fragment.locationHelper.findViewById(R.id.radio_female);
            RadioButton both = (RadioButton) fragment.locationHelper.findViewById(R.id.radio_both);
            // With no ranges to fill, content is shown and the spinner hidden at once, before the
            // gender value is read.
            content.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            /** Fetch current user **/
            currentUser.fetchInBackground();
            /** Set gender preference **/
            switch (currentUser.getPrefGender()) {
                case "female":
                    female.setChecked(true);
                    break;
                case "both":
                    both.setChecked(true);
                    break;
                case "male":
                    male.setChecked(true);
                    break;
            }
            /** Gender radio group listener **/
            if (genderRadioGroup != null) {
                // GenderPreferenceListener is attached after the stored value is checked, so that
                // first check does not reach it.
                genderRadioGroup.setOnCheckedChangeListener(
                        new GenderPreferenceListener(currentUser));
            }
            /** Cancel button listener **/
            if (cancelButton != null) {
                cancelButton.setOnClickListener(
                        new DialogCancelClickListener(fragment));
            }
            /** Confirm button listener **/
            if (showButton != null) {
                // HomeNavigationClick receives the fragment, the user and the activity when the
                // sheet is confirmed.
                showButton.setOnClickListener(
                        new HomeNavigationClick(fragment, currentUser, home));
            }
        } else if (filterType.equals("HANGOUT_SPOT")) {
            // The hangout spot sheet has the same controls as the encounters sheet, with the
            // hangout spot listeners and the dialog kept in loadingDialog.
            HangoutSpotFragment fragment = new HangoutSpotFragment();
            AppUser currentUser = this.home.currentUser;
            /** Show filter dialog **/
            (fragment.loadingDialog = new FilterDialog(home)).setContentView(R.layout.layout_hangout_spot_filter);
            fragment.loadingDialog.behavior.setState(3);
            fragment.loadingDialog.setCancelable(true);
            fragment.loadingDialog.show();
            fragment.loadingDialog.setCanceledOnTouchOutside(true);
            // loading and content are again used unguarded, so layout_hangout_spot_filter must
            // define both ids.
            ProgressBar loading = (ProgressBar) fragment.loadingDialog.findViewById(R.id.loading);
            LinearLayout content = (LinearLayout) fragment.loadingDialog.findViewById(R.id.content);
            TextView rangeBarLabel = (TextView) fragment.loadingDialog.findViewById(R.id.rangeBarLabel);
            RadioGroup genderRadioGroup = (RadioGroup) fragment.loadingDialog.findViewById(R.id.gender_radio_group);
            ImageView cancelButton = (ImageView) fragment.loadingDialog.findViewById(R.id.filter_decline);
            ImageView showButton = (ImageView) fragment.loadingDialog.findViewById(R.id.filter_confirm);
            RangeSeekBar rangeBar = (RangeSeekBar) fragment.loadingDialog.findViewById(R.id.rangeBar);
            TextView rangeBarDistanceLabel = (TextView) fragment.loadingDialog.findViewById(R.id.rangeBarDistanceLabel);
            RangeSeekBar rangeBarDistance = (RangeSeekBar) fragment.loadingDialog.findViewById(R.id.rangeBar_distance);
            RadioButton male = (RadioButton) fragment.loadingDialog.findViewById(R.id.radio_male);
            RadioButton female = (RadioButton) fragment.loadingDialog.findViewById(R.id.radio_female);
            RadioButton both = (RadioButton) fragment.loadingDialog.findViewById(R.id.radio_both);
            content.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
            /** Set rangeBar values **/
            if (rangeBar != null) {
                // Same age track as the other sheets: 18 to 80, with thumbs at the stored minimum
                // and maximum.
                rangeBar.setSeekBarMode(2);
                rangeBar.setRange(18.0F, 80.0F);
                rangeBar.setValues(currentUser.getPrefMinAge(), currentUser.getPrefMaxAge());
                rangeBar.setTickMarkMode(0);
                rangeBar.setTickMarkGravity(1);
            }
            /** Set rangeBar distance values **/
            if (rangeBarDistance != null) {
                // Same distance track, 20 to 1000, with one thumb at the stored distance filter.
                rangeBarDistance.setSeekBarMode(1);
                rangeBarDistance.setRange(20.0F, 1000.0F);
                rangeBarDistance.setValue(currentUser.getDistanceFilter());
                rangeBarDistance.setTickMarkMode(0);
                rangeBarDistance.setTickMarkGravity(1);
            }
            /** Set rangeBar label **/
            if (rangeBarLabel != null) {
                rangeBarLabel.setText(String.format(Locale.US, "%d - %d",
                        currentUser.getPrefMinAge(), currentUser.getPrefMaxAge()));
            }
            if (rangeBarDistanceLabel != null) {
                rangeBarDistanceLabel.setText(String.format(
                        Locale.US,
                        AdUtils.getString(R.string.distance_range_filter),
                        currentUser.getDistanceFilter()));
            }
            /** Fetch current user **/
            currentUser.fetchInBackground();
            /** Set gender preference **/
            switch (currentUser.getPrefGender()) {
                // A null gender preference throws; only female, both and male select a button.
                case "female":
                    female.setChecked(true);
                    break;
                case "both":
                    both.setChecked(true);
                    break;
                case "male":
                    male.setChecked(true);
                    break;
            }
            content.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            /** Gender radio group listener **/
            if (genderRadioGroup != null) {
                genderRadioGroup.setOnCheckedChangeListener(
                        new GenderRadioListener(currentUser));
            }
            /** Range Bar Change Listener **/
            rangeBar.setOnRangeChangedListener(
                    new AgeRangeChangeListener(fragment, rangeBarLabel, currentUser));
            rangeBarDistance.setOnRangeChangedListener(
                    new DistanceRangeChangeListener(fragment, rangeBarDistanceLabel, currentUser));
            /** Cancel button listener **/
            if (cancelButton != null) {
                cancelButton.setOnClickListener(
                        new DialogCancelListener(fragment));
            }
            /** Confirm button listener **/
            if (showButton != null) {
                // ConfirmClickListener receives the fragment, the user and the activity, like the
                // confirm listeners of the other sheets.
                showButton.setOnClickListener(
                        new ConfirmClickListener(fragment, currentUser, home));
            }
        }
    }
}
