// Stand-in for Compose runtime's JoinedKey: a key of two parts, equal when both parts are.
package runtime;

import java.util.Objects;

public final class EntryKey {
    public final Object left;
    public final Object right;

    public EntryKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && Objects.equals(left, ((EntryKey) o).left) && Objects.equals(right, ((EntryKey) o).right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }
}
