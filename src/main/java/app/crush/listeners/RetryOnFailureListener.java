package app.crush.listeners;

public final class RetryOnFailureListener implements c.g.b.c.q.g_2 {
    public final ChatFragment fragment;

    @Override
    public final void b(Exception exc) {
        this.fragment.retry();
    }

    public RetryOnFailureListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
