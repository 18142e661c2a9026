package ui;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function0;

/**
 * One selectable text: its key, its text and layout, and where it sits.
 */
public final class DragEntry {
    public final Object key;
    public final CharSequence text;
    public final TextLayoutResult layout;
    /** Gives the text's origin as a geometry.Offset. */
    public final Function0 position;
    /** Gives the text's size as a units.Size. */
    public final Function0 size;

    public DragEntry(Object key, CharSequence text, TextLayoutResult layout, Function0 position, Function0 size) {
        this.key = key;
        this.text = text;
        this.layout = layout;
        this.position = position;
        this.size = size;
    }
}
