// Stand-in for Compose's lazy layout item provider: d gives the key of the item at an index.
package A;

import java.util.List;

public final class I_2 {
    private final List<?> keys;

    public I_2(List<?> keys) {
        this.keys = keys;
    }

    public Object d(int index) {
        return keys.get(index);
    }
}
