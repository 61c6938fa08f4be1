/*
 * Does nothing on click; FacebookLoginCallback sets it as the Snackbar action, so tapping only
 * dismisses.
 */
package app.auth;

public final class WelcomeNoOpClickListener implements android.view.View.OnClickListener {
    public static final WelcomeNoOpClickListener INSTANCE = new WelcomeNoOpClickListener();

    @Override
    public final void onClick(android.view.View v) {
        // intentionally does nothing
    }
}
