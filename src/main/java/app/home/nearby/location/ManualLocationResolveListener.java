package app.home.nearby.location;

import android.content.IntentSender;

import com.brametix.app.home.nearby.ManualLocationActivity;

public final class ManualLocationResolveListener implements c.g.b.c.q.g_2 {
    public final ManualLocationActivity activity;

    public ManualLocationResolveListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only h_2 exceptions are handled. Any other exception is ignored, and a failed intent send is
     * swallowed.
     */
    @Override
    public final void b(Exception e) {
        if (e instanceof c.g.b.c.e.n.h_2) {
            try {
                c.g.b.c.e.n.h_2 resolvable = (c.g.b.c.e.n.h_2) e;

                // Show the dialog by calling startResolutionForResult(),
                resolvable.a(activity, 2334);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
