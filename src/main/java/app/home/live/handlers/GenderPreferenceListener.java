/*
 * Radio group listener that writes the selected gender preference into the user's prefGender field
 * as male, female or both.
 */
package app.home.live.handlers;

import android.widget.RadioGroup;

import com.brametix.app.R;
import com.parse.ParseUser;

import app.model2.AppUser;

public final class GenderPreferenceListener implements RadioGroup.OnCheckedChangeListener {
    public final AppUser user;

    public GenderPreferenceListener(AppUser user) {
        this.user = user;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The value is only put on the user object here and nothing in this class saves it. A
        // checked id outside the three radios leaves the field unchanged.
        switch (checkedId) {
            case R.id.radio_male:
                user.put("prefGender", "male");
                break;
            case R.id.radio_female:
                user.put("prefGender", "female");
                break;
            case R.id.radio_both:
                user.put("prefGender", "both");
                break;
        }
    }
}
