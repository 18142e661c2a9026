package ui;

import java.util.Objects;

/**
 * One end of a selection: a text's key and a character index in it.
 */
public final class Span {
    public final Object key;
    public final int index;

    public Span(Object key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Span && Objects.equals(key, ((Span) other).key) && index == ((Span) other).index;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) * 31 + index;
    }
}
