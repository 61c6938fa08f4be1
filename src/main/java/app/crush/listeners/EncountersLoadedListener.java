package app.crush.listeners;

public final class EncountersLoadedListener implements c.g.b.c.q.h_2 {
    public final ChatFragment fragment;

    @Override
    public final void onSuccess(Object obj) {
        ChatFragment chatFragment = this.fragment;
        c.g.b.c.i.e_2 response = (c.g.b.c.i.e_2) obj;
        chatFragment.requestLocation();
    }

    public EncountersLoadedListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
