// Stand-in for Compose's MultiParagraph: finds offsets through an android.text.Layout.
package androidx.compose.ui.text;

import android.text.Layout;

public final class MultiParagraph {
    public final Layout layout;

    public MultiParagraph(Layout layout) {
        this.layout = layout;
    }

    /** The character offset nearest a packed local point. */
    public int offsetForPosition(long position) {
        int line = layout.getLineForVertical((int) Float.intBitsToFloat((int) position));
        return layout.getOffsetForHorizontal(line, Float.intBitsToFloat((int) (position >> 32)));
    }
}
