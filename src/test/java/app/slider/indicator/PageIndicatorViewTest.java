/*
 * Robolectric test of the page indicator bound to a three-page ViewPager. It measures the view and
 * draws it on a white bitmap to check that the selected dot and an unselected one are drawn in
 * different colors. It then switches the page and follows the slide animation to its end.
 * Assertions read the controller's options object and animation state holder, the same objects the
 * view draws from.
 */
package app.slider.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brametix.app.modules.autoimageslider.IndicatorView.PageIndicatorView;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.utils.AppHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a plain Application: the view needs nothing of the app's start-up; real drawing for the dots
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageIndicatorViewTest {

    @Test
    public void oneDotPerPageAndTheSelectionSlidesToTheNewPage() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // Three pages with no views are enough here; the count assertion below expects three dots
        // from getCount.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        PageIndicatorView indicator = new PageIndicatorView(context);
        indicator.setViewPager(pager);
        IndicatorOptions options = indicator.controller.getParams();
        // Set before measuring and before the page change, so the change runs the slide animation.
        options.animationType = IndicatorOptions.AnimationType.SLIDE;

        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(3, options.count);
        // Three dots of diameter two radii, with padding in the two gaps between them; for example
        // radius 6 and padding 8 give 36 + 16 = 52 pixels.
        assertEquals(3 * options.radius * 2 + 2 * options.padding, indicator.getMeasuredWidth());
        // No page change has happened yet, so the state holder is still empty.
        assertNull(indicator.controller.animation.stateHolder.state);

        // on the white payments screen the selected dot and the others show, and differ
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        Bitmap screen = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        indicator.draw(new Canvas(screen));
        // Colors are sampled at dot centers on the vertical middle line; dot 0 is the selected one
        // because the pager starts at page 0.
        int selected = screen.getPixel(AppHelpers.dotCenter(options, 0), indicator.getHeight() / 2);
        int other = screen.getPixel(AppHelpers.dotCenter(options, 1), indicator.getHeight() / 2);
        assertNotEquals(Color.WHITE, selected);
        assertNotEquals(Color.WHITE, other);
        assertNotEquals(selected, other);

        // The jump from page 0 to page 2 must update both positions and start the animator at
        // once, before the looper runs.
        pager.setCurrentItem(2);
        assertEquals(0, options.previousPosition);
        assertEquals(2, options.currentPosition);
        assertTrue(indicator.controller.controller.dispatcher.currentAnimator.animator.isStarted());

        // Advances the main looper's clock by a second so the animator runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        IndicatorState state = indicator.controller.animation.stateHolder.state;
        // When the slide ends, both edges of the selection rest on the center of dot 2.
        assertEquals(AppHelpers.dotCenter(options, 2), state.start);
        assertEquals(AppHelpers.dotCenter(options, 2), state.end);
    }
}
