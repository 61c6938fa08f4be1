package com.dating.app.ui.slider.indicator.data.options;

/**
 * What the page indicator draws and how it animates. PageIndicatorView fills it in and
 * AnimationDispatcher reads it. Sizes and coordinates are pixels in the view's drawing area.
 */
public class IndicatorOptions {

    public int count;
    public int radius;
    /** Space between two dots. */
    public int padding;
    public int strokeWidth;
    public float scaleFactor = 0.7f;
    /** The app's blue_3 and grey_400: they show on the white payments screen. */
    public int selectedColor = 0xff1e5aa8;
    public int unselectedColor = 0xffbdbdbd;
    public long animationDuration = 350;
    public AnimationType animationType = AnimationType.NONE;

    /** Pages run right to left; the indicator leaves it false. */
    public boolean rtl;
    public int currentPosition;
    public int previousPosition;
    public int nextPosition;

    /** Centre of the selected dot. */
    public int coordinateX;
    public int coordinateY;

    /**
     * Where the dots' band starts across a horizontal (width) or vertical (height) row: the row
     * runs three radii into it, and the swap animation's hop rises to one radius into it.
     */
    public int width;
    public int height;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }

    /**
     * AnimationDispatcher picks its case by the ordinal, so the order is fixed.
     */
    public enum AnimationType {
        NONE, FILL, WORM, SLIDE, SCALE, COLOR, DROP, SWAP, THIN_WORM, SCALE_DOWN
    }
}
