/*
 * A single shared toolbar menu listener that does nothing and returns false, so every menu item
 * click is reported as not consumed.
 */
package app.auth;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class NoOpMenuListenerSecond implements Toolbar.OnMenuItemClickListener {
    public static final NoOpMenuListenerSecond INSTANCE = new NoOpMenuListenerSecond();

    @Override public final boolean onMenuItemClick(MenuItem item) {
        int value = AuthBaseActivity.DEFAULT_VALUE;
        return false;
    }
}
