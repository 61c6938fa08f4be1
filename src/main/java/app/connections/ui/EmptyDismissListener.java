/*
 * A stateless emoji popup dismiss listener that does nothing, shared through the single INSTANCE.
 */
package app.connections.ui;

public final class EmptyDismissListener implements com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public void onEmojiPopupDismiss() {
    }
}
