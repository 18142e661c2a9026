package app.overlay;

/**
 * The glyph IconView draws. The ordinals key IconView's drawing switch.
 */
public enum StateIcon {
    PULSE_DOT, UP_ARROW, APPROX, GEAR, BANG, CROSS, CHECK, PAUSE_BARS, DASH
}
