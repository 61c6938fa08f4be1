package app.connections.ui;

public final class EmptyDismissListener implements c.n.a.x.d_2 {
    /**
     * Shared stateless instance; reuse it rather than creating new ones.
     */
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();
}
