package ui;

/**
 * A selection from start to end, which may lie in different texts.
 */
public final class SelectionState {
    public final Span start;
    public final Span end;

    public SelectionState(Span start, Span end) {
        this.start = start;
        this.end = end;
    }

    /** A copy with the given ends, except that bit 0 of mask keeps self's start and bit 1 its end. */
    public static SelectionState copy(SelectionState self, Span start, Span end, int mask) {
        return new SelectionState((mask & 1) != 0 ? self.start : start, (mask & 2) != 0 ? self.end : end);
    }
}
