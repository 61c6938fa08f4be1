/*
 * Swipes the top card of the crush stack to the left when clicked.
 */
package app.chat.list;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.crush.listeners.ChatFragment;
import app.modules.cardstack.SlideDirection;
import app.modules.cardstack.SwipeAnimationSettings;

public final class TransitionClickListener implements View.OnClickListener {
    public final CrushHelper owner;

    public TransitionClickListener(CrushHelper crushHelper) {
        this.owner = crushHelper;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.owner.fragment;
        new AccelerateInterpolator();
        SwipeAnimationSettings slideTransition = new SwipeAnimationSettings(SlideDirection.Left, 500, new AccelerateInterpolator(), null);
        // The swipe settings are replaced before swipe() is called, so this swipe uses a left
        // slide with 500 and an accelerating interpolator. These settings stay on the layout
        // manager for later swipes until something else replaces them.
        chatFragment.layoutManager.settings.swipeAnimationSettings = slideTransition;
        chatFragment.cardStackView.swipe();
    }
}
