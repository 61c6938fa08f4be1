/*
 * Builds and shows a bottom sheet listing languages each time the view is clicked. A new list,
 * adapter and dialog are made on every click and stored on the activity. The adapter holds the
 * same list object, so filling activity.languages and notifying the adapter is what puts rows on
 * screen. The list gets a single English entry whose code is "en".
 */
package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.brametix.app.R;

import common.util.AdUtils;
import com.brametix.app.app.Application;
import com.brametix.app.home.profile.EditProfileActivity;

import java.util.ArrayList;

import app.user.data.ValuePair;
import app.ui.widgets.LanguageAdapter;

public final class LanguagesDialogListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public LanguagesDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The chained assignment makes the local variable and the activity field point to one
        // list, which the adapter on the next line also receives.
        ArrayList<ValuePair> languages = activity.languages = new ArrayList<>();
        activity.languageAdapter = new LanguageAdapter(activity, languages);
        // Each click replaces the dialog and adapter held in the activity's fields with new ones.
        activity.languagesDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        activity.languagesDialog.setContentView(R.layout.include_langauges);
        activity.languagesDialog.setCancelable(true);
        activity.languagesDialog.setCanceledOnTouchOutside(true);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
        activity.languagesDialog.getBehavior().setState(3);

        RecyclerView recyclerView = (RecyclerView) activity.languagesDialog.findViewById(R.id.lang_rv);
        // 1 is the vertical orientation, and false keeps the item order unreversed.
        LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
        manager.setOrientation(1);
        recyclerView.setAdapter(activity.languageAdapter);
        recyclerView.setItemViewCacheSize(12);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundResource(R.color.white);
        // -1 is the color int 0xFFFFFFFF, opaque white.
        recyclerView.setBackgroundColor(-1);
        recyclerView.setLayoutManager(manager);

        activity.languages.clear();
        ArrayList<ValuePair> current = activity.languages;
        // The other language names are read, but only English is offered
        Application.getInstance().getBaseContext().getString(R.string.lang_ar);
        Application.getInstance().getBaseContext().getString(R.string.lang_de);
        Application.getInstance().getBaseContext().getString(R.string.lang_fr);
        Application.getInstance().getBaseContext().getString(R.string.lang_hi);
        Application.getInstance().getBaseContext().getString(R.string.lang_in);
        Application.getInstance().getBaseContext().getString(R.string.lang_it);
        Application.getInstance().getBaseContext().getString(R.string.lang_ja);
        Application.getInstance().getBaseContext().getString(R.string.lang_ko);
        Application.getInstance().getBaseContext().getString(R.string.lang_pt);
        Application.getInstance().getBaseContext().getString(R.string.lang_tr);
        Application.getInstance().getBaseContext().getString(R.string.lang_ur);
        Application.getInstance().getBaseContext().getString(R.string.lang_zh);
        // Each ValuePair holds the shown name in first and the language code in second.
        ValuePair english = new ValuePair();
        english.first = AdUtils.getString(R.string.lang_en);
        english.second = "en";
        ArrayList<ValuePair> offered = new ArrayList<>();
        offered.add(english);
        current.addAll(offered);
        // Notifying after the list is filled lets the adapter, which holds this same list, redraw
        // with the English row.
        activity.languageAdapter.notifyDataSetChanged();

        Dialog dialog = activity.languagesDialog;
        // The sheet is shown only if it is not already showing.
        if (dialog != null && !dialog.isShowing()) {
            activity.languagesDialog.show();
        }
    }
}
