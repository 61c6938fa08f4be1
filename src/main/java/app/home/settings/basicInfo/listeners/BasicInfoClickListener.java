/*
 * Passes every tap on the bound view to BasicInfoActivity.showNameDialog, so the name-editing flow
 * itself stays inside the activity.
 */
package app.home.settings.basicInfo.listeners;

import android.view.View;

import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class BasicInfoClickListener implements View.OnClickListener {
	public final BasicInfoActivity activity;

	public BasicInfoClickListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		this.activity.showNameDialog();
	}
}
