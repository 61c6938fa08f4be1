package app.modules.cardstack;

/**
 * The way a card leaves the stack.
 */
public enum SlideDirection {
    Left, Right, Top, Bottom
}
