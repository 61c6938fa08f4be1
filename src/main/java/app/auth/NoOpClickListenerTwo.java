/*
 * Click listener whose onClick does nothing, shared through one stateless INSTANCE.
 */
package app.auth;

public final class NoOpClickListenerTwo implements android.view.View.OnClickListener {
    public static final NoOpClickListenerTwo INSTANCE = new NoOpClickListenerTwo();

    @Override
    public final void onClick(android.view.View v) {
        // intentionally does nothing
    }
}
