package rootfs;

/**
 * The archive is being extracted.
 */
public final class Extracting extends Phase {
    /** Fraction extracted, from 0 to 1. */
    public final float progress;

    public Extracting(float progress) {
        this.progress = progress;
    }
}
