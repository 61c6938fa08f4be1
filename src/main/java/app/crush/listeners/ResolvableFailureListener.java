package app.crush.listeners;

import android.content.IntentSender;

import androidx.fragment.app.Fragment;

public final class ResolvableFailureListener implements c.g.b.c.q.g_2 {
    public final ChatFragment fragment;

    @Override
    public final void b(Exception exc) {
        Fragment chatFragment = this.fragment;
        if (exc instanceof c.g.b.c.e.n.h_2) {
            try {
                ((c.g.b.c.e.n.h_2) exc).a(chatFragment.getActivity(), 1124);
            } catch (IntentSender.SendIntentException unused) {
                // the resolution could not be started; nothing else to do
            }
        }
    }

    public ResolvableFailureListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
