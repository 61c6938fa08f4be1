/*
 * A stateless emoji popup shown listener that does nothing, shared through the single INSTANCE.
 */
package app.connections.ui;

public final class EmptyEventListener implements com.vanniktech.emoji.listeners.OnEmojiPopupShownListener {
    public static final EmptyEventListener INSTANCE = new EmptyEventListener();

    @Override
    public void onEmojiPopupShown() {
    }
}
