/*
 * Shows and edits the signed-in user's name, birthday and gender. onCreate binds the views, fills
 * them from the current Parse user, and attaches listener classes that get the activity itself and
 * work through its public fields. maleRadio, femaleRadio and nameView point to the same views as
 * maleButton, femaleButton and nameText. Picking a date runs dateSetListener, which derives an
 * age, shows the date and queues the birthday for saving. onResume reads name and birthday again,
 * so values set on the user while the screen was away show up.
 */
package com.brametix.app.home.settings.basicInfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppHelpers;
import app.model2.AppUser;
import app.chat.actions.AppUtils;
import app.home.settings.basicInfo.listeners.*;

import com.brametix.app.R;
import com.parse.ParseUser;

import java.util.Calendar;
import java.util.Date;

public class BasicInfoActivity extends AppCompatActivity {

    public TextView nameText, birthdayText;
    public LinearLayout birthdayLayout, basicInfoLayout;
    public RadioGroup genderGroup;
    public AppCompatRadioButton maleButton, femaleButton;
    // The names the listeners use for the same views and user.
    public AppCompatRadioButton maleRadio, femaleRadio;
    public TextView nameView;
    public AppUser currentUser;
    public Toolbar toolbar;

    public AppUser user;
    /**
     * Stays null unless the stored gender is exactly "male" or "female".
     */
    public String gender = null;

    /**
     * The last picked date, month 0-based as Calendar and DatePicker use it; these also seed the
     * dialog's starting selection.
     */
    public int pickedYear, pickedMonth, pickedDay;
    public Date birthday;

    public Date displayBirthday;
    /**
     * Kept on the activity only; just the birthday is written to the user.
     */
    public Integer age;


    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            pickedYear = year;
            pickedMonth = monthOfYear;
            pickedDay = dayOfMonth;

            Calendar calendar = Calendar.getInstance();
            // Calendar.set changes only year, month and day, so the current time of day stays in
            // the resulting Date.
            calendar.set(pickedYear, pickedMonth, pickedDay);
            Date birthdate = calendar.getTime();

            Calendar c = Calendar.getInstance();
            Calendar c_curr = Calendar.getInstance();

            c.set(pickedYear, pickedMonth, pickedDay);
            // Example: born month 5 day 15 of year Y, today month 2 day 10 of Y+24; yearDiff is
            // 24, monthDiff is -3, so age becomes 23.
            int yearDiff = c_curr.get(Calendar.YEAR) - c.get(Calendar.YEAR);

            // If person's birthday is not yet passed this year, decrease their age by 1
            int monthDiff = c_curr.get(Calendar.MONTH) - c.get(Calendar.MONTH);
            if (monthDiff < 0 || (monthDiff == 0
                    && c_curr.get(Calendar.DAY_OF_MONTH) < c.get(Calendar.DAY_OF_MONTH))) {
                yearDiff--;
            }

            age = yearDiff;
            birthday = birthdate;

            // A separate Date object holding the same instant as birthday.
            displayBirthday = new Date(birthday.getTime());
            birthdayText.setText(AppUtils.formatDate(displayBirthday));
            birthdayText.setVisibility(View.VISIBLE);
            user.put("birthday", birthday);
            // saveEventually queues the save for when the network allows, so the dialog callback
            // does not wait on it.
            user.saveEventually();
        }
    };

    /**
     * Opens a date picker whose selectable range is set from today's date, so only ages 18 to 65
     * can be picked.
     */
    public void showBirthdayDialog() {

        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                dateSetListener, pickedYear, pickedMonth, pickedDay);

        // user has to be at least 18
        Calendar eighteenAgo = Calendar.getInstance();
        eighteenAgo.add(Calendar.YEAR, -18);
        // Any later date would make the user younger than 18, so it is the latest selectable day.
        dialog.getDatePicker().setMaxDate(eighteenAgo.getTimeInMillis());

        // and at most 65
        Calendar sixtyFiveAgo = Calendar.getInstance();
        sixtyFiveAgo.add(Calendar.YEAR, -65);
        dialog.getDatePicker().setMinDate(sixtyFiveAgo.getTimeInMillis());

        dialog.show();
    }

    public void showNameDialog() {
        // Runs the same listener the layout uses on click, passing basicInfoLayout as the clicked
        // view.
        new NameDialogClickListener(this).onClick(basicInfoLayout);
    }

    /**
     * The view's window token picks the window whose keyboard closes; if the service is
     * unavailable nothing happens.
     */
    public void hideKeyboard(View view){
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        if(inputManager != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);

        toolbar = findViewById(R.id.toolbar);
        basicInfoLayout = findViewById(R.id.basic_info);
        birthdayLayout = findViewById(R.id.birthday_layout);
        nameText = findViewById(R.id.textName);
        birthdayText = findViewById(R.id.birthday);
        genderGroup = findViewById(R.id.gender_group);
        maleButton = findViewById(R.id.gender_male);
        femaleButton = findViewById(R.id.gender_female);
        // Same objects under the names the listener classes read.
        maleRadio = maleButton;
        femaleRadio = femaleButton;
        nameView = nameText;


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.basic_info));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //sets color to white
        AppHelpers.setStatusBarColor(this, R.color.white);
        AppHelpers.setLightStatusBar(this);


        // Both fields refer to one object; the cast expects Parse to return the AppUser subclass
        // for the current user.
        currentUser = user = (AppUser) ParseUser.getCurrentUser();
        if(user != null){

            // A uid of 0 counts as unset, so a fresh one is set on the object; nothing saves it
            // here.
            if (user.getUid() == 0){
                user.setUid(AppUtils.generateUid());
            }

            if(!user.getName().isEmpty()){
                nameText.setText(user.getName());
            } else {
                // Hidden when empty; onResume shows it again once a name exists.
                nameText.setVisibility(View.GONE);
            }

            if(user.getBirthday() != null){
                birthdayText.setText(AppUtils.formatDate(user.getBirthday()));
            } else {
                birthdayText.setVisibility(View.GONE);
            }

            // Any other non-empty value leaves both radio buttons unchecked.
            if(!user.getGender().isEmpty()) {
                if (user.getGender().equals("male")) {
                    maleButton.setChecked(true);
                    gender = "male";
                } else if (user.getGender().equals("female")) {
                    femaleButton.setChecked(true);
                    gender = "female";
                } else {
                    gender = null;
                }
            }
        }

        birthdayLayout.setOnClickListener(new BasicInfoClickListener(this));

        birthdayLayout.setOnFocusChangeListener(new NameFocusListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));

        basicInfoLayout.setOnClickListener(new NameDialogClickListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Only ever makes the views visible; an emptied value does not hide them again.
        if(user != null){
            if(!user.getName().isEmpty()){
                nameText.setText(user.getName());
                nameText.setVisibility(View.VISIBLE);
            }
            if(user.getBirthday() != null){
                birthdayText.setText(AppUtils.formatDate(user.getBirthday()));
                birthdayText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
