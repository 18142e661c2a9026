// Stand-in for androidx.collection's MutableObjectList: a growable list of values.
package collections;

import java.util.ArrayList;

public final class ValueList extends ArrayList<Object> {
    public ValueList(int capacity) {
        super(capacity);
    }
}
