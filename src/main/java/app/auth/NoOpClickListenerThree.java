/*
 * Does nothing on click; EmailLoginCallback uses INSTANCE as its general-failure Snackbar action,
 * whose tap only dismisses.
 */
package app.auth;

public final class NoOpClickListenerThree implements android.view.View.OnClickListener {
    public static final NoOpClickListenerThree INSTANCE = new NoOpClickListenerThree();

    @Override
    public final void onClick(android.view.View v) {
        // intentionally does nothing
    }
}
