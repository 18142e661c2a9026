// Stand-in for androidx.arch.core's SafeIterableMap, keyed by observer: iterating walks a copy of the
// entries, so observers may be added or removed meanwhile.
package k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObserverMap extends LinkedHashMap<Object, T1.m_2> implements Iterable<Map.Entry<Object, T1.m_2>> {
    @Override
    public Iterator<Map.Entry<Object, T1.m_2>> iterator() {
        return new b_2<>(new ArrayList<>(entrySet()).iterator());
    }
}
