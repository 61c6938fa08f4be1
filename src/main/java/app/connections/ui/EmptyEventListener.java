package app.connections.ui;

public final class EmptyEventListener implements c.n.a.x.e_2 {
    /**
     * Shared stateless instance; reuse it rather than creating new ones.
     */
    public static final EmptyEventListener INSTANCE = new EmptyEventListener();
}
