// Stand-in for Compose runtime's MultiValueMap: a read-only view over the map it wraps.
package maps;

import collections.HashArray;

public final class ReadOnlyMap {
    private final HashArray map;

    public ReadOnlyMap(HashArray map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
