// Stand-in for Compose's currentValueOf: with no composition tree, i reads the value provided for a
// composition local from provided.
package P0;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public static final Map<Object, Object> provided = new HashMap<>();

    private f_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T i(Object node, Object local) {
        return (T) provided.get(local);
    }
}
