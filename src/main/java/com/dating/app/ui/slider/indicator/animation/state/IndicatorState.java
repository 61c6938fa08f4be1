package com.dating.app.ui.slider.indicator.animation.state;

/**
 * One frame of an animation. The selected dot is drawn at x, y with its own radius and colour over
 * a full-size disc in rimColor; the previous dot likewise at reverseX on the row. A bar of the given
 * height runs from start to end when height is above 0.
 */
public class IndicatorState {
    public int x;
    public int y;
    public int radius;
    public int color;
    public int rimColor;

    public int reverseX;
    public int reverseRadius;
    public int reverseColor;
    public int reverseRimColor;

    public int start;
    public int end;
    public int height;
}
