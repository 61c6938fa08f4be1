/*
 * Steps the home card stack back by one card on each click. It gives the layout manager a 300 ms
 * decelerating slide toward the bottom as its swipe animation, then smoothly scrolls the stack to
 * the position before the current top card.
 */
package app.home.listeners;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.modules.cardstack.SlideDirection;
import app.modules.cardstack.SwipeAnimationSettings;

import com.brametix.app.home.HomeActivity;
import com.brametix.app.modules.cardstackview.CardStackLayoutManager;
import com.brametix.app.modules.cardstackview.CardStackView;

public final class ScrollToBottomListener implements View.OnClickListener {

	private final HomeActivity activity;
	private final CardStackLayoutManager layoutManager;
	private final CardStackView cardStackView;

	public ScrollToBottomListener( HomeActivity activity, CardStackLayoutManager layoutManager, CardStackView cardStackView ) {
		this.activity = activity;
		this.layoutManager = layoutManager;
		this.cardStackView = cardStackView;
	}

	@Override
	public void onClick( View v ) {
		// The new settings are assigned to a field of the constructor's layout manager, so they
		// stay there after this click until something else replaces them.
		layoutManager.settings.swipeAnimationSettings =
				new SwipeAnimationSettings( SlideDirection.Bottom, 300, new DecelerateInterpolator(), null );
		// Scroll back to the card before the top one
		//noinspection ConstantConditions
		if (
				cardStackView
						.getLayoutManager() instanceof CardStackLayoutManager ) {
			// The position comes from the view's current layout manager, not the one held in the
			// field. For example, topPosition 5 scrolls to position 4.
			cardStackView.smoothScrollToPosition(
					(
							( CardStackLayoutManager )
									cardStackView
											.getLayoutManager()
					).state.topPosition - 1
			);
		}
	}

}
