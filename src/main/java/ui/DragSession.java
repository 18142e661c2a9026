package ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectable texts, in layout order.
 */
public final class DragSession {
    public final List<DragEntry> entries = new ArrayList<>();
}
