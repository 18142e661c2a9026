package ui;

/**
 * A selection handle dragged to a point.
 */
public final class DragEvent {
    /** The point, as a packed geometry.Offset. */
    public final long position;
    public final SelectionHandle handle;

    public DragEvent(long position, SelectionHandle handle) {
        this.position = position;
        this.handle = handle;
    }
}
