// Stand-in for androidx.collection's MutableScatterMap: open-addressed keys and values, with the
// insert-slot lookup that callers fill themselves. Sized for twice the capacity, so it never fills.
package collections;

import java.util.Objects;

public final class HashArray {
    public final Object[] keys;
    public final Object[] values;
    private final boolean[] used;

    public HashArray(int capacity) {
        int size = 8;
        while (size < capacity * 2) {
            size *= 2;
        }
        keys = new Object[size];
        values = new Object[size];
        used = new boolean[size];
    }

    /**
     * Gives the slot holding key, or the complement of a free slot reserved for it; the caller
     * writes keys and values at that slot.
     */
    public int indexOf(Object key) {
        int mask = keys.length - 1;
        int slot = Objects.hashCode(key) & mask;
        while (used[slot]) {
            if (Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = (slot + 1) & mask;
        }
        used[slot] = true;
        return ~slot;
    }

    /** Gives the value stored under key, or null. */
    public Object get(Object key) {
        int mask = keys.length - 1;
        for (int slot = Objects.hashCode(key) & mask; used[slot]; slot = (slot + 1) & mask) {
            if (Objects.equals(keys[slot], key)) {
                return values[slot];
            }
        }
        return null;
    }
}
