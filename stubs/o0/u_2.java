// Stand-in for Compose's SnapshotStateMap: a plain map, with no snapshot isolation.
package o0;

import java.util.HashMap;

public final class u_2<K, V> extends HashMap<K, V> {
}
