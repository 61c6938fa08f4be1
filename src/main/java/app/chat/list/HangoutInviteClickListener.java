/*
 * Builds and shows a dialog for inviting the clicked user to a hangout. It stores the invite list,
 * adapter, builder and dialog on the ChatFragment reached through the helper. The dialog shows the
 * user's avatar, an optional call button, the user's approved expectations, and a vertical list of
 * the user's hangouts. The list object is created empty and handed to the InviteAdapter first; the
 * same object is then filled and the adapter notified, so the adapter sees the new rows.
 */
package app.chat.list;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import java.util.ArrayList;

import app.crush.listeners.ChatFragment;
import app.crush.listeners.DismissDialogClickListener;
import app.crush.listeners.UserActionClickListener;
import app.model2.AppUser;
import app.ui.widgets.InviteAdapter;
import app.chat.actions.AppUtils;
import androidx.appcompat.app.AlertDialog;

public final class HangoutInviteClickListener implements View.OnClickListener {

    public final CrushHelper helper;

    public final AppUser user;

    public final void onClick(View it) {
        ChatFragment fragment = helper.fragment;

        // A fresh list and adapter are made on every click, so rows from an earlier dialog never
        // carry over.
        fragment.inviteUsers = new ArrayList<>();
        fragment.inviteAdapter = new InviteAdapter(fragment.getActivity(), fragment, fragment.inviteUsers,
                user);
        fragment.dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
        View view = fragment.getLayoutInflater().inflate(R.layout.include_hangouts_invite, null);
        fragment.dialogBuilder.setView(view);
        // The dialog cannot be cancelled, so the back key and outside taps do not close it; the
        // later button's DismissDialogClickListener is how it is closed.
        fragment.dialogBuilder.setCancelable(false);
        TextView hangName = view.findViewById(R.id.hang_name);
        RecyclerView recyclerView = view.findViewById(R.id.hang_rv);
        TextView later = view.findViewById(R.id.later);
        TextView expectations = view.findViewById(R.id.hangout_expectation);
        CircleImageView avatar = view.findViewById(R.id.avatar_img);
        AppCompatImageView callBtn = view.findViewById(R.id.callBtn);

        AppUtils.loadAvatar(user, avatar);
        // The call button appears only when both this user and the fragment's current user have a
        // non-empty full phone number; if either is empty, it is hidden.
        if (!user.getFullPhoneNumber().isEmpty() && !fragment.currentUser.getFullPhoneNumber().isEmpty()) {
            callBtn.setVisibility(View.VISIBLE);
        } else {
            callBtn.setVisibility(View.GONE);
        }

        // Expectations appear only when the text is non-empty and the hangouts_approved flag is
        // true; otherwise the view is removed from the layout.
        if (!user.getHangoutsExpectations().isEmpty() && user.getBoolean("hangouts_approved")) {
            expectations.setVisibility(View.VISIBLE);
            expectations.setText(user.getHangoutsExpectations());
        } else {
            expectations.setVisibility(View.GONE);
        }

        hangName.setText(String.format(fragment.getString(R.string.tap_to_invite), (Object) user.getName()));
        later.setOnClickListener(new DismissDialogClickListener(fragment));
        callBtn.setOnClickListener(new UserActionClickListener(fragment, user));
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        // 1 is LinearLayoutManager.VERTICAL, so the invitees stack from top to bottom.
        layoutManager.setOrientation(1);
        recyclerView.setAdapter(fragment.inviteAdapter);
        recyclerView.setItemViewCacheSize(12);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundResource(R.color.white);

        recyclerView.setBackgroundColor(-1);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing before addAll keeps the list equal to user.getHangouts() even if the list
        // already held entries. The list is the same object the adapter holds, so
        // notifyDataSetChanged makes the new rows show.
        fragment.inviteUsers.clear();
        fragment.inviteUsers.addAll(user.getHangouts());
        fragment.inviteAdapter.notifyDataSetChanged();
        // The created dialog is stored on the fragment so that other listeners holding the
        // fragment can reach it.
        fragment.inviteDialog = fragment.dialogBuilder.create();
        fragment.inviteDialog.show();
        Dialog dialog2 = fragment.inviteDialog;
        if (dialog2 != null && !dialog2.isShowing()) {
            fragment.inviteDialog.show();
        }
    }

    public HangoutInviteClickListener(CrushHelper fragment, AppUser user) {
        this.helper = fragment;
        this.user = user;
    }


}
