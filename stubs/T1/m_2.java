// Stand-in for Room's InvalidationTracker.ObserverWrapper: tells its observer the names of the
// observed tables among the invalidated ones.
package T1;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Matches invalidated ids to tableIds by index and calls the observer only when some name matches.
 */
public final class m_2 {
    private final int[] tableIds;
    private final String[] tableNames;
    private final Function1<Set<String>, ?> observer;

    public m_2(int[] tableIds, String[] tableNames, Function1<Set<String>, ?> observer) {
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        this.observer = observer;
    }

    public void a(Set<Integer> invalidatedTableIds) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                names.add(tableNames[i]);
            }
        }
        if (!names.isEmpty()) {
            observer.invoke(names);
        }
    }
}
