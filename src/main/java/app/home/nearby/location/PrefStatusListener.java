/*
 * Radio group listener that maps the checked filter option to prefStatus on the given AppUser as
 * all, online or new, without saving it.
 */
package app.home.nearby.location;

import android.widget.RadioGroup;

import com.brametix.app.R;

import app.model2.AppUser;

public final class PrefStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final AppUser profile;

    public PrefStatusListener(final AppUser profile) {
        this.profile = profile;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // An unmatched id, such as -1 after the group is cleared, leaves prefStatus as it was.
        if (checkedId == R.id.radio_filter_all) {
            profile.put("prefStatus", "all");
        } else if (checkedId == R.id.radio_filter_online) {
            profile.put("prefStatus", "online");
        } else if (checkedId == R.id.radio_filter_new) {
            profile.put("prefStatus", "new");
        }
    }
}
