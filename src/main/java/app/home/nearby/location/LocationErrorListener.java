package app.home.nearby.location;

import android.util.Log;

import com.brametix.app.home.nearby.ManualLocationActivity;

public final class LocationErrorListener implements c.g.b.c.q.g_2 {

    public final ManualLocationActivity activity;

    public LocationErrorListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only b_2 exceptions are logged and reset the view state. Any other exception is ignored
     * completely.
     */
    @Override
    public final void b(Exception e) {
        if (e instanceof c.g.b.c.e.n.b_2) {
            c.g.b.c.e.n.b_2 apiException = (c.g.b.c.e.n.b_2) e;

            Log.e("DATOO_LOCATION", e.getLocalizedMessage() + " " + apiException.e.k);

            activity.updateViewState(false, false);
        }
    }
}
