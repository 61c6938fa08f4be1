/*
 * Records the user's presence: a null user does nothing. Otherwise it stamps lastOnline with the
 * current time, recomputes age when a birthday is set and saves in the background, with errors
 * going to SaveErrorLogger. It then tags the tracker with the user's uid without waiting for the
 * save.
 */
package app.startup;

import app.model2.AppUser;
import app.chat.actions.AppUtils;

import com.brametix.app.app.Application;

import java.util.Calendar;

public final class SessionSaveTask implements Runnable {
    public final Application.PresenceTask task;
    public final AppUser user;

    public SessionSaveTask(Application.PresenceTask task, AppUser user) {
        this.task = task;
        this.user = user;
    }

    @Override
    public final void run() {
        Application outer = task.outer;

        if (user == null)
            return;

        user.setLastOnline(Calendar.getInstance().getTime());

        if (user.getBirthday() != null)
            user.setAge(AppUtils.calculateAge(user.getBirthday()));

        user.saveInBackground(SaveErrorLogger.INSTANCE);

        outer.getTracker().setUserId(String.valueOf(user.getUid()));
    }
}
