// Stand-in for Compose's SnapshotStateList: a plain list, with no snapshot isolation.
package o0;

import java.util.ArrayList;

public final class r_2<T> extends ArrayList<T> {
}
