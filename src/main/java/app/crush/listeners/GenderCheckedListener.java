/*
 * Writes the preferred gender onto the user when a radio button in the group is checked. Three ids
 * map to "male", "female" and "both". Any other id, including -1 for a cleared group, leaves the
 * field unchanged, and nothing is saved here.
 */
package app.crush.listeners;

import android.widget.RadioGroup;

import app.model2.AppUser;

import com.brametix.app.R;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

  private final AppUser user;

  public GenderCheckedListener(AppUser user) {
    this.user = user;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.radio_male) {
      user.put("prefGender", "male");
    } else if (checkedId == R.id.radio_female) {
      user.put("prefGender", "female");
    } else if (checkedId == R.id.radio_both) {
      user.put("prefGender", "both");
    }
  }
}
