/*
 * Builds the country list with AppHelpers.countries, attaches an adapter that starts with an empty
 * list, and lets AppUtils.loadCountries work from countryData and that adapter. The search field's
 * watcher, the clear icon and the close button each get a listener made from this activity.
 */
package com.brametix.app.auth;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.client.app.ui.widgets.CountryList;

import java.util.ArrayList;

import app.auth.CountryCloseListener;
import app.auth.CountrySearchWatcher;
import app.auth.SearchClearClickListener;
import app.chat.actions.AppUtils;
import app.ui.widgets.CountryAdapter;
import app.utils.AppHelpers;

/**
 * Pick a country, with search; the result carries "countryIso" and "countryName".
 */
public class CountryActivity extends AppCompatActivity {
    public CountryList countryData;
    public CountryAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        // AppHelpers.countries sorts by display name in the current language, so the row order
        // follows the device locale.
        countryData = AppHelpers.countries(this);
        // countryData is not passed here: the adapter starts with a new, empty ArrayList.
        adapter = new CountryAdapter(this, new ArrayList<>());
        recyclerView = findViewById(R.id.country_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        AppUtils.loadCountries(this, countryData, adapter);
        searchField = findViewById(R.id.country_search);
        ImageView clearView = findViewById(R.id.country_search_clear);
        searchField.addTextChangedListener(new CountrySearchWatcher(this, clearView));
        clearView.setOnClickListener(new SearchClearClickListener(this));
        findViewById(R.id.country_close).setOnClickListener(new CountryCloseListener(this));
    }
}
