package com.brametix.app.modules.cardstackview;

import app.modules.cardstack.SlideDirection;

/**
 * Told when the top card of a CardStackView has left the stack, and in which direction.
 */
public interface CardStackListener {
    void onCardSwiped(SlideDirection direction);
}
