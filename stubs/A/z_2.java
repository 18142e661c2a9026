// Stand-in for Compose's LazyListMeasureResult: the measured scroll offset, how far the measured items
// reach, and the whole-pixel scroll the result took in.
package A;

public final class z_2 {
    public final int scrollOffset;
    public final int maxOffset;
    public final int consumedScroll;

    public z_2(int scrollOffset, int maxOffset, int consumedScroll) {
        this.scrollOffset = scrollOffset;
        this.maxOffset = maxOffset;
        this.consumedScroll = consumedScroll;
    }

    /** The result shifted by delta (a positive delta moves back to the start), or null when the measured items don't reach. */
    public z_2 f(int delta, boolean updateAnimations) {
        int offset = scrollOffset - delta;
        return offset < 0 || offset > maxOffset ? null : new z_2(offset, maxOffset, delta);
    }
}
