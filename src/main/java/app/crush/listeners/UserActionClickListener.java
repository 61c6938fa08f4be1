/*
 * Click handler that opens WhatsApp to the given user's full phone number when the current user is
 * premium, and shows the premium dialog for that user otherwise.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.AppUtils;
import app.model2.AppUser;

import java.util.Objects;

public final class UserActionClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final AppUser user;

    public UserActionClickListener(ChatFragment chatFragment, AppUser appUser) {
        this.fragment = chatFragment;
        this.user = appUser;
    }


    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        AppUser user2 = this.user;
        Objects.requireNonNull(chatFragment);
        // Both branches call requireActivity, which throws IllegalStateException if the fragment
        // is no longer attached when the click arrives.
        if (AppUser.currentFetched().isPremium()) {
            AppUtils.openWhatsApp(chatFragment.requireActivity(), user2.getFullPhoneNumber());
        } else {
            AppUtils.showPremiumDialog(chatFragment.requireActivity(), user2);
        }
    }
}
