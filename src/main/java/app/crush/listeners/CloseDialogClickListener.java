/*
 * Click handler that cancels the chat fragment's dialog, sends the user to the server and puts a
 * fresh chat fragment in its place. The dialog is cancelled first. The save and fetch then start
 * in the background without being awaited, and the fragment replacement follows at once.
 */
package app.crush.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import app.model2.AppUser;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final AppUser user;
    public final Activity activity;

    public CloseDialogClickListener(ChatFragment chatFragment, AppUser appUser, Activity homeActivity) {
        this.fragment = chatFragment;
        this.user = appUser;
        this.activity = homeActivity;
    }


    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        AppUser appUser = this.user;
        // The dialog is cancelled only while it is showing, so a click after it was already
        // dismissed skips this step.
        if (chatFragment.dialog.isShowing()) {
            chatFragment.dialog.cancel();
        }
        appUser.saveInBackground();
        appUser.fetchIfNeededInBackground();
        // The activity passed in must be a HomeActivity, or this cast throws ClassCastException.
        FragmentManager supportFragmentManager = ((HomeActivity) activity).getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // A new ChatFragment instance replaces whatever occupies frame_layout, so its views and
        // lists are rebuilt rather than reused.
        backStackRecord.replace(R.id.frame_layout, new ChatFragment());
        backStackRecord.commit();
    }
}
