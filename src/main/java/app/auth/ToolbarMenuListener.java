/*
 * Provides one shared, stateless toolbar menu listener that handles no item: every click returns
 * false, which leaves the item to other handlers.
 */
package app.auth;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public static final ToolbarMenuListener instance = new ToolbarMenuListener();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
