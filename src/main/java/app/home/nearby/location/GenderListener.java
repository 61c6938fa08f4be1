/*
 * Radio group listener that writes the chosen gender preference into the given AppUser under
 * prefGender as male, female or both. Nothing is saved here; ReplaceFragmentClickListener saves
 * the profile later.
 */
package app.home.nearby.location;

import android.widget.RadioGroup;

import com.brametix.app.R;

import app.model2.AppUser;

public final class GenderListener implements RadioGroup.OnCheckedChangeListener {
    public final AppUser profile;

    public GenderListener(final AppUser profile) {
        this.profile = profile;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves prefGender
        // unchanged.
        if (checkedId == R.id.radio_male) {
            profile.put("prefGender", "male");
        } else if (checkedId == R.id.radio_female) {
            profile.put("prefGender", "female");
        } else if (checkedId == R.id.radio_both) {
            profile.put("prefGender", "both");
        }
    }
}
