/*
 * Runnable that hides a button with INVISIBLE, so the button no longer shows but keeps its space
 * in the layout.
 */
package app.home.live.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class HideButtonRunnable implements Runnable {
    public final AppCompatButton button;

    @Override
    public final void run() {
        button.setVisibility(View.INVISIBLE);
    }

    public HideButtonRunnable(AppCompatButton button) {
        this.button = button;
    }
}
