/*
 * A single shared click listener that does nothing on click; the local read of the constant
 * changes nothing.
 */
package app.auth;

import android.view.View;

public final class NoOpClickListenerCopy implements View.OnClickListener {
        public static final NoOpClickListenerCopy INSTANCE = new NoOpClickListenerCopy();

        @Override public final void onClick(View view) {
            int value = AuthBaseActivity.DEFAULT_VALUE;
        }
    }
