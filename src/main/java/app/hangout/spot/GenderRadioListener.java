package app.hangout.spot;

import android.widget.RadioGroup;

import app.model2.AppUser;

import com.brametix.app.R;

/**
 * The gender choice of the hangout-spot filter; sets the preference in memory, the confirm button
 * saves it.
 */
public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AppUser user;

    public GenderRadioListener(AppUser user) {
        this.user = user;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_male) {
            user.put("prefGender", "male");
        } else if (checkedId == R.id.radio_female) {
            user.put("prefGender", "female");
        } else if (checkedId == R.id.radio_both) {
            user.put("prefGender", "both");
        }
    }
}
