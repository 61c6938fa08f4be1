/*
 * A single shared click listener that performs no action; reading the constant into a local has no
 * effect.
 */
package app.auth;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override public final void onClick(View view) {
        int value = AuthBaseActivity.DEFAULT_VALUE;
    }
}
