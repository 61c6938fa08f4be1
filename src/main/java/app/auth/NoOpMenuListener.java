/*
 * A single shared toolbar menu listener that takes no action and returns false, reporting every
 * menu item click as not handled.
 */
package app.auth;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class NoOpMenuListener implements Toolbar.OnMenuItemClickListener {
    public static final NoOpMenuListener INSTANCE = new NoOpMenuListener();

    @Override public final boolean onMenuItemClick(MenuItem item) {
        int value = SignupFragment.DEFAULT_VALUE;
        return false;
    }
}
