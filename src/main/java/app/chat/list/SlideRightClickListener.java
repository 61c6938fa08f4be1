/*
 * Swipes the top card of the fragment's card stack to the right when clicked. It stores
 * SwipeAnimationSettings with direction Right, a duration of 500 and an accelerating interpolator
 * on the layout manager, and only then calls swipe(), so the swipe starts with these settings in
 * place.
 */
package app.chat.list;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.modules.cardstack.SlideDirection;
import app.modules.cardstack.SwipeAnimationSettings;
import app.crush.listeners.ChatFragment;

public final class SlideRightClickListener implements View.OnClickListener {

    public final CrushHelper helper;

    public final void onClick(View it) {
        ChatFragment fragment = helper.fragment;

        new AccelerateInterpolator();
        SwipeAnimationSettings transition = new SwipeAnimationSettings(SlideDirection.Right, 500,
                new AccelerateInterpolator(), null);
        fragment.layoutManager.settings.swipeAnimationSettings = transition;
        fragment.cardStackView.swipe();
    }

    public SlideRightClickListener(CrushHelper param) {
        this.helper = param;
    }


}
