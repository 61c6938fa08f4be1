package app.hangout.spot;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.model2.HangoutSpot;

import com.brametix.app.R;

/**
 * The spot sheet's next button: saves the expectations on the user and posts the chosen hangout
 * (fragment.statusText) as an active spot of the user; then the sheet closes and the feed reloads.
 */
public final class ExpectationsSaveClickListener implements View.OnClickListener {
    public final HangoutSpotFragment fragment;
    public final EditText customExpectation;
    public final Dialog bottomSheet;

    public ExpectationsSaveClickListener(HangoutSpotFragment fragment, EditText customExpectation, Dialog bottomSheet) {
        this.fragment = fragment;
        this.customExpectation = customExpectation;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        if (fragment.statusText.isEmpty()) {
            AppUtils.showMessage(fragment.requireActivity(), fragment.getString(R.string.hangout_needed), true);
            return;
        }
        AppUser user = fragment.currentUser;
        String custom = customExpectation.getText().toString().trim();
        user.put("hangouts_expectations", customExpectation.getVisibility() == View.VISIBLE && !custom.isEmpty() ? custom : "default");
        user.saveInBackground();

        HangoutSpot spot = new HangoutSpot();
        spot.put("hangout", fragment.statusText);
        spot.put("author", user);
        spot.put("author_id", user.getObjectId());
        spot.setActive(true);
        spot.saveInBackground(new HangoutSaveCallback(fragment));
        bottomSheet.dismiss();
    }
}
