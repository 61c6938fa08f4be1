/*
 * Turns the selected button of the gender radio group into "male" or "female". The value is stored
 * both in the activity's gender field and in the current user's gender key, followed by
 * saveEventually.
 */
package app.home.settings.basicInfo.listeners;

import android.widget.RadioGroup;

import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final BasicInfoActivity activity;

	public GenderChangeListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override // android.widget.RadioGroup.OnCheckedChangeListener
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		BasicInfoActivity basicInfoActivity = this.activity;
		basicInfoActivity.getClass();
		// The listener re-reads the group's checked id instead of using the i parameter and
		// compares it with the ids of maleRadio and femaleRadio. Any other id, including -1 when
		// the selection is cleared, leaves both fields unchanged and saves nothing.
		if (radioGroup.getCheckedRadioButtonId() == basicInfoActivity.maleRadio.getId()) {
			basicInfoActivity.gender = "male";
			basicInfoActivity.currentUser.put("gender", "male");
			basicInfoActivity.currentUser.saveEventually();
		} else if (radioGroup.getCheckedRadioButtonId() == basicInfoActivity.femaleRadio.getId()) {
			basicInfoActivity.gender = "female";
			basicInfoActivity.currentUser.put("gender", "female");
			basicInfoActivity.currentUser.saveEventually();
		}
	}
}
