/*
 * Draws a track across the view and lets the user drag one thumb or two along it. toX and toValue
 * map between values in [min, max] and pixels, keeping half the height free at each end so a thumb
 * fits. Values set from code pass through setValues, which clamps them, keeps the right not below
 * the left and, in single mode, pins the right to max. The listener hears code changes with false,
 * drags with true, and the start and stop of each touch.
 */
package com.brametix.app.modules.rangeBarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.modules.rangebar.RangeChangeListener;

/**
 * A seek bar over [min, max] with one thumb (mode 1) or two (mode 2, a range). Dragging a thumb
 * moves its value and tells the listener.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private int tickMarkMode;
    private int tickMarkGravity;
    private float min = 0f, max = 100f;
    private float leftValue = 0f, rightValue = 100f;
    private boolean draggingLeft;
    private RangeChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFDDDDDD);
        activePaint.setColor(0xFFE91E63);
    }

    public void setSeekBarMode(int seekBarMode) {
        this.seekBarMode = seekBarMode;
        invalidate();
    }

    public void setTickMarkMode(int tickMarkMode) {
        this.tickMarkMode = tickMarkMode;
    }

    public void setTickMarkGravity(int tickMarkGravity) {
        this.tickMarkGravity = tickMarkGravity;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current values into the new range, which also tells the listener.
        setValues(leftValue, rightValue);
    }

    public void setValue(float value) {
        // The right value is passed as max, which is where single mode keeps it anyway.
        setValues(value, max);
    }

    public void setValues(float left, float right) {
        leftValue = clamp(left);
        // With min 0 and max 100, setValues(70, 40) gives 70 and 70 in range mode, and 70 and 100
        // in single mode.
        rightValue = seekBarMode == SEEKBAR_MODE_SINGLE ? max : Math.max(leftValue, clamp(right));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, false);
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float toX(float value) {
        float thumb = getHeight() / 2f;
        // For example, height 32 and width 332 give a 16 px margin, so value 50 of 0..100 lands at
        // 16 + 300 * 0.5 = 166.
        return thumb + (getWidth() - 2 * thumb) * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float thumb = getHeight() / 2f;
        // The inverse of toX, so x 166 in that example gives back 50. The max with 1 keeps a view
        // narrower than its height from dividing by zero or a negative width, and clamp holds
        // touches past either end at min or max.
        return clamp(min + (x - thumb) / Math.max(1f, getWidth() - 2 * thumb) * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32 dp tall unless the parent sets otherwise; the width takes what the parent offers.
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is a third of the height and the track half-thickness a tenth, so a 32
        // px bar gives about 10.7 and 3.2.
        float y = getHeight() / 2f, radius = getHeight() / 3f, track = getHeight() / 10f;
        // In single mode the active part runs from min to the thumb; in range mode it runs between
        // the two thumbs.
        float left = seekBarMode == SEEKBAR_MODE_SINGLE ? toX(min) : toX(leftValue);
        float right = seekBarMode == SEEKBAR_MODE_SINGLE ? toX(leftValue) : toX(rightValue);
        canvas.drawRect(toX(min), y - track, toX(max), y + track, trackPaint);
        canvas.drawRect(left, y - track, right, y + track, activePaint);
        canvas.drawCircle(toX(leftValue), y, radius, activePaint);
        if (seekBarMode == SEEKBAR_MODE_RANGE) canvas.drawCircle(toX(rightValue), y, radius, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In range mode the thumb nearer the touch is taken, and a tie goes to the left.
                // With thumbs at 20 and 60, a touch at 40 picks the left and one at 41 the right.
                draggingLeft = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                // In range mode each thumb stops at the other: dragging the left thumb past 60
                // holds it at 60.
                if (draggingLeft) leftValue = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, rightValue);
                else rightValue = Math.max(value, leftValue);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
                // Consuming the down event is what lets the move and up events reach this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
