package app.home.nearby.location;

import android.content.IntentSender;

public final class ResolvableErrorListener implements c.g.b.c.q.g_2 {

    public final LocationFragment owner;

    public ResolvableErrorListener(LocationFragment locationFragment) {
        this.owner = locationFragment;
    }

    @Override
    public final void b(Exception exc) {
        LocationFragment locationFragment = this.owner;
        // Only this exception type is acted on, with request code 1123. Other failures, and a
        // failed intent send, are dropped silently.
        if (exc instanceof c.g.b.c.e.n.h_2) {
            try {
                ((c.g.b.c.e.n.h_2) exc).a(locationFragment.getActivity(), 1123);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
