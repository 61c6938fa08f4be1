/*
 * Draws a row of dots, one per page of a ViewPager, and follows the pager through the page
 * listener it registers. Dot radius, gap, colours, count and the current and previous positions
 * live in the IndicatorOptions held by the controller. setSelection writes the new target there
 * and has the controller's dispatcher run the animation, whose frames become the state that onDraw
 * reads; with no state, onDraw draws the dots at rest. setViewPager must come before refresh,
 * which reads the pager's adapter.
 */
package com.brametix.app.modules.autoimageslider.IndicatorView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.slider.indicator.IndicatorController;
import app.slider.indicator.IndicatorObserver;
import com.dating.app.ui.slider.indicator.animation.state.IndicatorState;
import com.dating.app.ui.slider.indicator.data.options.IndicatorOptions;

import app.utils.AppHelpers;

/**
 * One dot per page of a ViewPager, the selected one highlighted. A change of page runs the
 * animation type set in the options; each frame the animator pushes a state and the view redraws.
 */
public class PageIndicatorView extends View implements IndicatorController.Host, ViewPager.OnPageChangeListener {

    public IndicatorController controller = new IndicatorController(this);
    public ViewPager viewPager;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels: at a density of 2 they become a 12 px
        // radius, a 16 px gap and a 4 px stroke.
        float density = getResources().getDisplayMetrics().density;
        IndicatorOptions options = controller.getParams();
        options.radius = (int) (6 * density);
        options.padding = (int) (8 * density);
        options.strokeWidth = (int) (2 * density);
    }

    /**
     * Follows the pager's pages and, through an IndicatorObserver on its adapter, their count.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // The pager must already have an adapter here, or getAdapter() returns null and this call
        // fails.
        pager.getAdapter().registerDataSetObserver(new IndicatorObserver(this));
        refresh();
    }

    /**
     * Takes the page count and the current page from the pager again, with no animation.
     */
    public void refresh() {
        IndicatorOptions options = controller.getParams();
        options.count = viewPager.getAdapter().getCount();
        options.currentPosition = viewPager.getCurrentItem();
        // Previous equal to current, together with the null state below, leaves no dot in animated
        // colours, so the row shows at rest.
        options.previousPosition = options.currentPosition;
        controller.updateState(null);
        // A new layout is needed because the width from onMeasure depends on the count.
        requestLayout();
    }

    /**
     * Moves the selection to position and runs the animation from the previous one.
     */
    public void setSelection(int position) {
        IndicatorOptions options = controller.getParams();
        options.previousPosition = options.currentPosition;
        options.currentPosition = position;
        // The target centre is stored before dispatch, since the animators read coordinateX and
        // coordinateY from the options when they build each frame.
        options.coordinateX = AppHelpers.dotCenter(options, position);
        options.coordinateY = rowY();
        options.width = options.coordinateY - options.radius * 3;
        controller.controller.dispatcher.dispatchAnimation();
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The row runs through the middle of the drawing area.
     */
    private int rowY() {
        // For example, a 48 px high view with no padding gives a row at y 24, measured from inside
        // the top padding.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions options = controller.getParams();
        // Dots plus the gaps between them: 3 dots, radius 12 and padding 16 give 72 + 32 = 104 px;
        // with no dots the max keeps the gap term at 0.
        int width = options.count * options.radius * 2 + Math.max(options.count - 1, 0) * options.padding;
        // Four radii, so 48 px for a radius of 12, before padding.
        int height = options.radius * 4;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions options = controller.getParams();
        IndicatorState state = controller.animation.stateHolder.state;
        int y = rowY();
        // Moves the origin inside the padding, so the x and y values below are measured from
        // there.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        for (int i = 0; i < options.count; i++) {
            int color = options.unselectedColor;
            // The current dot takes the animated rim colour, or the selected colour at rest; the
            // previous dot is recoloured only while a state exists, otherwise it looks like any
            // other.
            if (i == options.currentPosition) {
                color = state == null ? options.selectedColor : state.rimColor;
            } else if (i == options.previousPosition && state != null) {
                color = state.reverseRimColor;
            }
            paint.setColor(color);
            canvas.drawCircle(AppHelpers.dotCenter(options, i), y, options.radius, paint);
        }
        if (state == null) {
            return;
        }

        // The inner discs are drawn over the rims: the previous dot's at reverseX on the row, then
        // the selected one, which uses state.y rather than the row.
        paint.setColor(state.reverseColor);
        canvas.drawCircle(state.reverseX, y, state.reverseRadius, paint);
        paint.setColor(state.color);
        canvas.drawCircle(state.x, state.y, state.radius, paint);
        if (state.height > 0) {
            float half = state.height / 2f;
            // The bar reaches half its height beyond start and end, with rounded ends: height 10
            // spans start - 5 to end + 5 with a corner radius of 5.
            rect.set(state.start - half, y - half, state.end + half, y + half);
            paint.setColor(options.selectedColor);
            canvas.drawRoundRect(rect, half, half, paint);
        }
    }
}
