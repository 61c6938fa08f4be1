/*
 * Unblocks users and returns the report and block controls to their unblocked state. It removes
 * the given users from the current user's blockedUsers array and queues the save. When the host is
 * BlockedUsersActivity, it also drops the same users from that screen's list and refreshes the
 * adapter, which keeps the list in step with the stored array.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.model2.AppUser;

import com.brametix.app.R;
import com.brametix.app.home.settings.BlockedUsersActivity;

import java.util.List;

public final class BlockUserClick implements View.OnClickListener {
    public final AppUser user;
    public final List blockedUsers;
    public final boolean reportHidden;
    public final ImageView reportIcon;
    public final AppCompatButton reportButton;
    public final ImageView imageView;
    public final AppCompatButton blockButton;
    public final Activity activity;

    public BlockUserClick(AppUser user, List blockedUsers, boolean reportHidden, ImageView reportIcon, AppCompatButton reportButton, ImageView imageView, AppCompatButton blockButton, Activity activity) {
        this.user = user;
        this.blockedUsers = blockedUsers;
        this.reportHidden = reportHidden;
        this.reportIcon = reportIcon;
        this.reportButton = reportButton;
        this.imageView = imageView;
        this.blockButton = blockButton;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // removeAll takes every element of blockedUsers out of the array field. saveEventually
        // queues the save, so the change can persist even without a network connection at click
        // time.
        user.removeAll("blockedUsers", blockedUsers);
        user.saveEventually();
        // Only BlockedUsersActivity exposes users and adapter, so any other host skips the list
        // update.
        if (activity instanceof BlockedUsersActivity) {
            ((BlockedUsersActivity) activity).users.removeAll(blockedUsers);
            ((BlockedUsersActivity) activity).adapter.notifyDataSetChanged();
        }
        // reportHidden only decides the report icon's visibility. The report button and the image
        // are shown in every case.
        if (reportHidden) {
            reportIcon.setVisibility(View.GONE);
        } else {
            reportIcon.setVisibility(View.VISIBLE);
        }
        reportButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // The block button takes the report-user title string once the unblock is done.
        blockButton.setText(activity.getString(R.string.report_user_title));
    }
}
