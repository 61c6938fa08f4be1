/*
 * Builds and shows a dialog whose only content is an EditText prefilled with the current user's
 * name. The OK button passes that EditText to NameSaveListener, which validates and saves the
 * text, while Cancel has no listener and just closes the dialog.
 */
package app.home.settings.basicInfo.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

public final class NameDialogClickListener implements View.OnClickListener {
	public final BasicInfoActivity activity;

	public NameDialogClickListener(BasicInfoActivity basicInfoActivity) {
		this.activity = basicInfoActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		final BasicInfoActivity basicInfoActivity = this.activity;
		basicInfoActivity.getClass();
		EditText editText = new EditText(basicInfoActivity);
		// 6 is EditorInfo.IME_ACTION_DONE, so the keyboard's action key shows Done instead of
		// moving to another field.
		editText.setImeOptions(6);
		AlertDialog.Builder builder = new AlertDialog.Builder(basicInfoActivity);
		builder.setTitle(basicInfoActivity.getString(R.string.name));
		// With cancelable set to false, back presses and outside taps do not dismiss the dialog.
		// Only the OK or Cancel button closes it.
		builder.setCancelable(false);
		builder.setView(editText);
		editText.setText(basicInfoActivity.currentUser.getName());
		builder.setPositiveButton(basicInfoActivity.getString(R.string.ok), new NameSaveListener(basicInfoActivity, editText));
		builder.setNegativeButton(basicInfoActivity.getString(R.string.cancel), null);
		builder.create();
		builder.show();
	}
}
