/*
 * When the bound view gains focus, this hides its soft keyboard and opens the name dialog instead,
 * so the name is only edited through that dialog. Losing focus does nothing.
 */
package app.home.settings.basicInfo.listeners;

import android.view.View;

import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class NameFocusListener implements View.OnFocusChangeListener {
	public final BasicInfoActivity activity;

	public NameFocusListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override // android.view.View.OnFocusChangeListener
	public final void onFocusChange(View view, boolean hasFocus) {
		BasicInfoActivity basicInfoActivity = this.activity;
		basicInfoActivity.getClass();
		if (hasFocus) {
			basicInfoActivity.hideKeyboard(view);
			basicInfoActivity.showNameDialog();
		}
	}
}
