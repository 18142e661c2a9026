// Stand-in for Compose's TextLayoutResult: only its paragraphs.
package androidx.compose.ui.text;

public final class TextLayoutResult {
    public final MultiParagraph result;

    public TextLayoutResult(MultiParagraph result) {
        this.result = result;
    }
}
