/*
 * Starts the splash routing: a stored current user is refreshed from the server and SplashRouter
 * picks the next screen. With no current user, it goes straight to the welcome screen.
 */
package app.startup;

import app.chat.actions.AppUtils;

import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.WelcomeActivity;

public final class SplashFetchTask implements Runnable {
    public final SplashScreen splashScreen;

    public SplashFetchTask(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        if (splashScreen.currentUser != null)
            splashScreen.currentUser.fetchInBackground(new SplashRouter(splashScreen));
        else
            AppUtils.goToActivity(splashScreen, WelcomeActivity.class);
    }
}
