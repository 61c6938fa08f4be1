/*
 * Returns the tapped country to the calling screen: it looks up the row's model in the adapter's
 * country list, puts its second value as countryIso and its first as countryName in a result
 * intent, and then finishes the activity.
 */
package app.ui.widgets;

import android.content.Intent;
import android.view.View;

import app.user.data.TextTriple;

public final class CountryClickListener implements View.OnClickListener {
    public final CountryAdapter.CountryViewHolder holder;

    public CountryClickListener(CountryAdapter.CountryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Any exception is swallowed and the click then does nothing, for example when
        // getAdapterPosition gives -1 for a row that was just removed and the list lookup throws.
        try {
            TextTriple model = holder.adapter.countries.get(holder.getAdapterPosition());
            Intent intent = new Intent();
            intent.putExtra("countryIso", model.second);
            intent.putExtra("countryName", model.first);
            // -1 is Activity.RESULT_OK.
            holder.adapter.activity.setResult(-1, intent);
            holder.adapter.activity.finish();
        } catch (Exception unused) {
        }
    }
}
