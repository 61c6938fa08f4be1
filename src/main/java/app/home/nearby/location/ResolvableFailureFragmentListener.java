package app.home.nearby.location;

import android.content.IntentSender;

public final class ResolvableFailureFragmentListener implements c.g.b.c.q.g_2 {
    public final NearbyFragment fragment;

    public ResolvableFailureFragmentListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only h_2 exceptions are acted on. Any other exception is dropped silently, and so is a
     * SendIntentException thrown by the call.
     */
    @Override
    public final void b(Exception e) {
        if (e instanceof c.g.b.c.e.n.h_2) {
            try {
                c.g.b.c.e.n.h_2 resolvable = (c.g.b.c.e.n.h_2) e;
                resolvable.a(fragment.getActivity(), 1123);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
