package ui;

/**
 * The handle being dragged: ordinal 0 moves the selection's start, 1 its end.
 */
public enum SelectionHandle {
    Start, End
}
