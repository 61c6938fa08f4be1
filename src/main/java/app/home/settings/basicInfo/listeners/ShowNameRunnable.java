/*
 * Makes the activity's nameView visible (setVisibility(0) is View.VISIBLE) and sets its text to
 * the given name. NameSaveListener posts it through runOnUiThread after saving the name.
 */
package app.home.settings.basicInfo.listeners;

import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class ShowNameRunnable implements Runnable {
	public final BasicInfoActivity activity;
	public final String message;

	public ShowNameRunnable(BasicInfoActivity basicInfoActivity, String str) {
		this.activity = basicInfoActivity;
		this.message = str;
	}

	@Override // java.lang.Runnable
	public final void run() {
		BasicInfoActivity basicInfoActivity = this.activity;
		String str = this.message;
		basicInfoActivity.nameView.setVisibility(0);
		basicInfoActivity.nameView.setText(str);
	}
}
