package app.quicktest;

/**
 * Spacing of the quick test screen, in dp.
 */
public final class Spacing {
    public static final float PADDING = 8f;

    private Spacing() {
    }
}
