package app.lookup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each name's position in the list it was built from.
 */
public final class NameIndex {
    public final Map<String, Integer> indices = new HashMap<>();

    public NameIndex(List<String> names) {
        for (int i = 0; i < names.size(); i++) {
            indices.put(names.get(i), i);
        }
    }
}
