package com.brametix.app.modules.cardstackview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.modules.cardstack.SlideDirection;
import app.modules.cardstack.SwipeAnimationSettings;

/**
 * Lays out the card at state.topPosition over the whole view, the next card behind it. Moving
 * to the next position swipes the top card away in the direction of
 * settings.swipeAnimationSettings and tells the listener; moving to an earlier one rewinds.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    public static class Settings {
        public SwipeAnimationSettings swipeAnimationSettings =
                new SwipeAnimationSettings(SlideDirection.Right, 200, new AccelerateInterpolator(), null);
    }

    public static class State {
        public int topPosition;
    }

    public final Settings settings = new Settings();
    public final State state = new State();
    private final CardStackListener listener;

    public CardStackLayoutManager(CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        detachAndScrapAttachedViews(recycler);
        int count = rvState.getItemCount();
        // Behind first, so the top card is drawn last, in front.
        for (int position = Math.min(state.topPosition + 1, count - 1); position >= state.topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        state.topPosition = Math.max(0, position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State rvState, int position) {
        if (position < 0 || position > getItemCount()) {
            return;
        }
        boolean swiped = position > state.topPosition;
        SwipeAnimationSettings swipe = settings.swipeAnimationSettings;
        state.topPosition = position;
        requestLayout();
        if (swiped) {
            listener.onCardSwiped(swipe.direction);
            if (swipe.endAction != null) {
                swipe.endAction.run();
            }
        }
    }
}
