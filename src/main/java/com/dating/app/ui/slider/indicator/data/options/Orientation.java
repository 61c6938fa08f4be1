package com.dating.app.ui.slider.indicator.data.options;

/**
 * How the dots are laid out. The indicator lays them out in a row.
 */
public enum Orientation {
    HORIZONTAL
}
