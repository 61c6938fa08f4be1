/*
 * Shows one row per language, using the pair's first value as the label. Each row tap creates a
 * LanguageSelectListener that holds the adapter and that row's pair.
 */
package app.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;

import java.util.ArrayList;

import app.user.data.ValuePair;

/**
 * The app languages offered: first is the name shown, second the language code. Tapping one saves
 * it to the user (LanguageSelectListener).
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public final Activity activity;
    /**
     * The list passed in is stored as it is, so the caller's later changes reach the adapter, but
     * RecyclerView redraws only after a notify call.
     */
    public final ArrayList<ValuePair> languages;

    public LanguageAdapter(Activity activity, ArrayList<ValuePair> languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        ValuePair language = languages.get(position);
        holder.name.setText(language.first);
        // A new listener is made on each bind, so a recycled holder taps through to its current
        // language and not an earlier one.
        holder.itemView.setOnClickListener(new LanguageSelectListener(this, language));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public LanguageHolder(View view) {
            super(view);
            name = view.findViewById(R.id.language_name);
        }
    }
}
