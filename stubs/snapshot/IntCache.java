// Stand-in for Compose's SnapshotStateMap<Int, Int>: a plain map, with no snapshot isolation.
package snapshot;

import java.util.HashMap;

public class IntCache extends HashMap<Integer, Integer> {
}
