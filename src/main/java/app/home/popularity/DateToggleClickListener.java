/*
 * Handles a tap on one of the popularity screen's day radio buttons. It writes the chosen day and
 * the current month into the header and shows or hides the statistics group to match the button's
 * checked state. When a user is loaded, it also starts a background refresh of that user and posts
 * the runnable for the tapped button to the UI thread. All the state it touches lives on the
 * shared PopularityActivity.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.utils.ToggleableRadioButton;

import java.util.Calendar;
import java.util.Date;

public final class DateToggleClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public DateToggleClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Clicks from any other kind of view fall through and do nothing.
        if (it instanceof ToggleableRadioButton) {
            ToggleableRadioButton radio = (ToggleableRadioButton) it;
            String textToggle = radio.getText().toString();
            int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // The month label is always the current month, whichever button was tapped.
            activity.selectedMonthText.setText(AppUtils.formatDate(new Date().getTime(), "MMM"));
            int selectedDay;
            // The "today" button carries a word rather than a number, so the day is taken from the
            // current date instead of from the button text.
            if (textToggle.equals(activity.getString(R.string.popularity_today))) {
                String today = AppUtils.formatDate(new Date().getTime(), "dd");
                activity.selectedDayText.setText(today);
                selectedDay = Integer.valueOf(today);
            } else {
                activity.selectedDayText.setText(textToggle);
                // Every other day button must carry plain numeric text, or Integer.valueOf throws
                // NumberFormatException.
                selectedDay = Integer.valueOf(textToggle);
            }
            // Number of days between today and the selected day of the month
            int daysAgo = dayOfMonth - selectedDay;
            // Example: on the 15th with button "12", daysAgo is 3 and the calendar is moved back
            // to the 12th.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
            calendar.getTime();
            // Checked shows the statistics and marks the button selected; unchecked hides the
            // statistics and clears the selection.
            if (!radio.isChecked()) {
                activity.statisticGroup.setVisibility(View.GONE);
                radio.setSelected(false);
            } else {
                activity.statisticGroup.setVisibility(View.VISIBLE);
                radio.setSelected(true);
            }

            // With Parse, this fetches the user's data in the background only if it has not been
            // fetched yet.
            if (activity.currentUser != null) {
                activity.currentUser.fetchIfNeededInBackground();
            }
            // Buttons are matched by reference against the activity's fields, and each match posts
            // its own singleton runnable only when a user is loaded.
            if (radio == activity.day1Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day1Runnable.INSTANCE);
                }
            } else if (radio == activity.day2Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day2Runnable.INSTANCE);
                }
            } else if (radio == activity.day3Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day3Runnable.INSTANCE);
                }
            } else if (radio == activity.day4Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day4Runnable.INSTANCE);
                }
            } else if (radio == activity.day5Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day5Runnable.INSTANCE);
                }
            } else if (radio == activity.day6Button) {
                if (activity.currentUser != null) {
                    activity.runOnUiThread(Day6Runnable.INSTANCE);
                }
            } else {
                if (radio == activity.todayButton) {
                    if (activity.currentUser != null) {
                        activity.runOnUiThread(TodayRunnable.INSTANCE);
                    }
                }
            }
        }
    }
}
