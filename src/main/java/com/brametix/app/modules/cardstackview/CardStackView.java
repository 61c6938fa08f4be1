package com.brametix.app.modules.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A stack of cards, one per adapter item, the top one in front. swipe() sends the top card away
 * as the layout manager's swipeAnimationSettings say; scrolling back to an earlier position
 * brings that card back on top.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            smoothScrollToPosition(((CardStackLayoutManager) getLayoutManager()).state.topPosition + 1);
        }
    }
}
