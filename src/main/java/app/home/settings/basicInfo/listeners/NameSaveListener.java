/*
 * Checks the text typed into the name dialog and, if it passes, writes the name, first name and a
 * derived username to the current user. It then calls saveEventually and posts ShowNameRunnable to
 * update the screen. Each rejected input shows one toast and changes nothing.
 */
package app.home.settings.basicInfo.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class NameSaveListener implements DialogInterface.OnClickListener {
	public final BasicInfoActivity activity;
	public final EditText nameInput;

	public NameSaveListener(BasicInfoActivity basicInfoActivity, EditText editText) {
		this.activity = basicInfoActivity;
		this.nameInput = editText;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		BasicInfoActivity basicInfoActivity = this.activity;
		EditText editText = this.nameInput;
		basicInfoActivity.getClass();
		String trim = editText.getText().toString().trim();
		// The checks run in this order and stop at the first failure: empty after trimming, equal
		// to the stored name, contains @, more than 3 digits according to AppUtils.countDigits,
		// and longer than 20 characters.
		if (trim.isEmpty()) {
			AppUtils.showToast(basicInfoActivity, basicInfoActivity.getString(R.string.com_parse_ui_no_name_toast), true);
		} else if (trim.equals(basicInfoActivity.currentUser.getName())) {
			AppUtils.showToast(basicInfoActivity, basicInfoActivity.getString(R.string.name_not_changed), true);
		} else if (trim.contains("@")) {
			AppUtils.showToast(basicInfoActivity, basicInfoActivity.getString(R.string.name_must_not_containt_arobase), true);
		} else if (AppUtils.countDigits(trim) > 3) {
			AppUtils.showToast(basicInfoActivity, basicInfoActivity.getString(R.string.name_must_not_allow_more_mnumbers), true);
		} else if (trim.length() > 20) {
			AppUtils.showToast(basicInfoActivity, basicInfoActivity.getString(R.string.name_too_long), true);
		} else {
			// Example: "Ann Lee" gives first_name "Ann" and username "annleeann", which is the
			// name plus its first word, lowercased, with spaces removed. The input is trimmed and
			// non-empty, so the first token is never empty.
			String str = trim.split(" ")[0];
			String replaceAll = (trim + str).toLowerCase().trim().replaceAll(" ", "");
			basicInfoActivity.currentUser.put("first_name", str);
			basicInfoActivity.currentUser.put("name", trim);
			basicInfoActivity.currentUser.setUsername(replaceAll);
			basicInfoActivity.currentUser.saveEventually();
			basicInfoActivity.runOnUiThread(new ShowNameRunnable(basicInfoActivity, trim));
		}
	}
}
