/*
 * Immutable value holding three packed color ints for ring, glyph and text, with equality, hashing
 * and a readable form all built from those same three fields.
 */
package app.overlay;

import strings.Texts;

public final class ColorTriple {
    public final int glyph;
    public final int ring;
    public final int text;

    /**
     * Arguments come in ring, glyph, text order, which differs from the field declaration order,
     * so callers passing positionally must follow the constructor, not the fields.
     */
    public ColorTriple(int ring, int glyph, int text) {
        this.ring = ring;
        this.glyph = glyph;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorTriple)) {
            return false;
        }
        ColorTriple colorTriple = (ColorTriple) obj;
        return this.ring == colorTriple.ring && this.glyph == colorTriple.glyph && this.text == colorTriple.text;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.text) + Texts.combine(this.glyph, Integer.hashCode(this.ring) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Colors(ring=");
        sb.append(this.ring);
        sb.append(", glyph=");
        sb.append(this.glyph);
        sb.append(", text=");
        return Texts.appendLast(sb, this.text, ")");
    }
}
