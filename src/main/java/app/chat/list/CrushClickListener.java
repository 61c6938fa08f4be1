/*
 * Handles a tap on a crush card by choosing one of three actions for the shown user. A user with
 * no phone number gets a gift bottom sheet, which is built on the spot, stored in the fragment's
 * crushDialog field and given a grid that a background gift query feeds. A user with a number is
 * dialled directly when the current user is premium; otherwise that user's detail screen opens
 * instead.
 */
package app.chat.list;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import app.chat.actions.AppUtils;
import app.crush.listeners.ChatFragment;
import app.crush.listeners.FindItemsCallback;
import app.model2.AppUser;
import app.model2.Gift;

import java.util.ArrayList;

public final class CrushClickListener implements View.OnClickListener {
    public final CrushHelper owner;
    public final AppUser user;

    public CrushClickListener(CrushHelper crushHelper, AppUser appUser) {
        this.owner = crushHelper;
        this.user = appUser;
    }

    @Override
    public final void onClick(View view) {
        CrushHelper crushHelper = this.owner;
        AppUser appUser = this.user;
        // An empty phone number string chooses the gift path, and getPhoneNumber is dereferenced,
        // so it must not return null.
        if (appUser.getPhoneNumber().isEmpty()) {
            // Without a phone number, offer to send a gift instead
            ChatFragment chatFragment = crushHelper.fragment;
            // The adapter and the query callback share this one list instance, which starts empty.
            ArrayList<Gift> arrayList = new ArrayList<>();
            LiveGiftAdapter liveGiftAdapter = new LiveGiftAdapter(chatFragment, arrayList, appUser);
            chatFragment.crushDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(chatFragment.getActivity(), 0);
            chatFragment.crushDialog.setContentView(R.layout.include_crush);
            chatFragment.crushDialog.setCancelable(true);
            // State 3 is the bottom-sheet behaviour's expanded state, so the sheet opens fully
            // instead of peeking.
            chatFragment.crushDialog.getBehavior().setState(3);
            CircleImageView circleImageView = (CircleImageView) chatFragment.crushDialog.findViewById(R.id.avatar_img);
            TextView textView = (TextView) chatFragment.crushDialog.findViewById(R.id.text_gifts_crush);
            AppUtils.loadAvatar(appUser, circleImageView);
            RecyclerView recyclerView = (RecyclerView) chatFragment.crushDialog.findViewById(R.id.crush_gift_rv);
            // Gifts are laid out three per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(chatFragment.getActivity(), 3);
            // Only the exact value "male" picks the him string. Any other gender, including a
            // differently cased one, gets the her string, which fills the single placeholder of
            // send_gift_crush.
            String string = chatFragment.getString(appUser.getGender().equals("male") ? R.string.him : R.string.her);
            textView.setText(String.format(chatFragment.getActivity().getString(R.string.send_gift_crush), new Object[]{string}));
            recyclerView.setAdapter(liveGiftAdapter);
            recyclerView.setHasFixedSize(false);
            recyclerView.setBackgroundResource(R.color.transparent);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The query starts only after the adapter is attached to the grid, and its callback
            // receives the same list and adapter.
            Gift.createQuery().findInBackground(new FindItemsCallback(arrayList, liveGiftAdapter));
            Dialog crushDialog = chatFragment.crushDialog;
            if (crushDialog != null && !crushDialog.isShowing()) {
                chatFragment.crushDialog.show();
            }
        } else if (AppUser.currentFetched().isPremium()) {
            AppUtils.openDialer(crushHelper.fragment.requireActivity(), appUser.getFullPhoneNumber());
        } else {
            AppUtils.openUserDetail(crushHelper.fragment.getActivity(), appUser);
        }
    }
}
