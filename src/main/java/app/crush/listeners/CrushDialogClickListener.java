/*
 * Click handler that checks a crush message was typed, then builds and shows a bottom sheet
 * offering two ways to send it: paying 200 credits or watching a rewarded ad. The sheet and its
 * views are rebuilt on every click and stored on the activity as bottomSheet. The credit button is
 * wired to CreditsClickListener, the ad button to RewardedAdClickListener, and CrushAdCallback is
 * attached to the activity's ad. If the message is missing, an error is set on the input instead.
 */
package app.crush.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import app.chat.actions.AppUtils;
import com.brametix.app.home.encounters.CrushActivity;
import app.model2.AppUser;
import com.brametix.app.modules.circularimageview.CircleImageView;

public final class CrushDialogClickListener implements View.OnClickListener {
    public final CrushActivity activity;

    public CrushDialogClickListener(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }


    @Override
    public final void onClick(View view) {
        CrushActivity crushActivity = this.activity;
        // The sheet opens when the text is null or has at least one character. Only a non-null,
        // empty text falls through to the error at the end.
        if (crushActivity.messageInput.getText() == null || crushActivity.messageInput.getText().length() >= 1) {
            AppUser appUser = crushActivity.otherUser;
            // Each click creates a new dialog and overwrites any earlier one held in bottomSheet.
            crushActivity.bottomSheet = new BottomSheetDialog(crushActivity, 0);
            crushActivity.bottomSheet.setContentView(R.layout.include_ads);
            crushActivity.bottomSheet.setCancelable(true);
            // Show the sheet fully expanded
            crushActivity.bottomSheet.getBehavior().setState(3);
            // All eight views must exist in include_ads. findViewById returns null for a missing
            // id, and the calls below would then throw.
            CircleImageView circleImageView = (CircleImageView) crushActivity.bottomSheet.findViewById(R.id.avatar_img);
            ImageView imageView = (ImageView) crushActivity.bottomSheet.findViewById(R.id.type_img);
            TextView textView = (TextView) crushActivity.bottomSheet.findViewById(R.id.title_txt);
            TextView textView2 = (TextView) crushActivity.bottomSheet.findViewById(R.id.explain_txt);
            Button button = (Button) crushActivity.bottomSheet.findViewById(R.id.btn_credit);
            Button button2 = (Button) crushActivity.bottomSheet.findViewById(R.id.btn_ads);
            LinearLayout linearLayout = (LinearLayout) crushActivity.bottomSheet.findViewById(R.id.credit_lyt);
            LinearLayout linearLayout2 = (LinearLayout) crushActivity.bottomSheet.findViewById(R.id.ads_lyt);
            AppUtils.loadAvatar(appUser, circleImageView);
            imageView.setImageResource(R.drawable.ic_hangout_);
            imageView.setBackgroundResource(R.drawable.btn_bg_hangout);
            textView.setText(crushActivity.getString(R.string.stand_out_people));
            textView2.setText(String.format(crushActivity.getString(R.string.send_gift_to_name), appUser.getFirstName()));
            // The 200 shown here must match the amount CreditsClickListener checks and deducts, so
            // change both together.
            button.setText(String.format(crushActivity.getString(R.string.ads_credits_amount), 200));
            linearLayout.setVisibility(View.VISIBLE);
            // The ad row is hidden only when no ad has loaded; otherwise it keeps the visibility
            // given by the layout.
            if (!crushActivity.adLoaded) {
                linearLayout2.setVisibility(View.GONE);
            }
            button.setOnClickListener(new CreditsClickListener(crushActivity));
            // crushActivity.ad must be non-null when the sheet opens, because its callback is set
            // here. RewardedAdClickListener reads the same field again at click time.
            crushActivity.ad.setFullScreenContentCallback(new CrushAdCallback(crushActivity, crushActivity));
            button2.setOnClickListener(new RewardedAdClickListener(crushActivity, crushActivity));
            Dialog dialog = crushActivity.bottomSheet;
            // The dialog was created just above, so this check passes on the first show. Both
            // branches return, so only the empty-text path reaches the error line.
            if (dialog != null && !dialog.isShowing()) {
                crushActivity.bottomSheet.show();
                return;
            }
            return;
        }
        crushActivity.messageInput.setError(crushActivity.getString(R.string.crush_message_needed));
    }
}
