/*
 * Shared runnable that sets the static AppUtils.adShowing flag back to false when run.
 */
package app.chat.actions;

public final class ResetAdFlagAction implements Runnable {

    public static final ResetAdFlagAction instance = new ResetAdFlagAction();

    @Override
    public final void run() {
        AppUtils.adShowing = false;
    }
}
