package ui;

import runtime.State;

/**
 * A selection across several texts: the texts that take part and the current selection.
 */
public final class DragModel {
    public final DragSession dragSession = new DragSession();
    /** The current SelectionState, or null when nothing is selected. */
    public final State<SelectionState> selection = new State<>(null);
}
