/*
 * Click listener that does nothing; its one shared INSTANCE holds no state.
 */
package app.auth;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(android.view.View v) {
        // intentionally does nothing
    }
}
