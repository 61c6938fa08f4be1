/*
 * Shows the home screen's connecting banner and starts a network access check. run() makes the
 * layout visible and fills its title and description from string resources. It then submits an
 * AccessTask to the checker's task runner, with a HasAccessListener bound to the same activity.
 */
package app.home.listeners;

import android.view.View;

import app.modules.connectivity.AccessChecker;
import app.modules.connectivity.AccessTask;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;

public final class ConnectingStateRunnable implements Runnable {
    public final HomeActivity home;

    public ConnectingStateRunnable(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void run() {
        home.connectingLayout.setVisibility(View.VISIBLE);
        home.connectingTitle.setText(home.getString(R.string.network_connecting));
        home.connectingDescription.setText(home.getString(R.string.connecting_internet_description));
        AccessChecker checker = home.accessChecker;
        HasAccessListener listener = new HasAccessListener(home);
        checker.taskRunner.submit(new AccessTask(checker, listener));
    }
}
