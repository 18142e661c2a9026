/*
 * Produces a value on each invoke call, chosen by kind: kind 0 makes an empty Object array as long
 * as the target Flow array, and every other kind groups an EntryList's entries into a ReadOnlyMap.
 * Grouping keys an entry by its id alone, or by id plus qualifier when a qualifier is present, and
 * collects entries that share a key.
 */
package app.overlay;

import collections.HashArray;
import collections.ValueList;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import maps.ReadOnlyMap;

import runtime.Entry;
import runtime.EntryKey;
import runtime.EntryList;

public final class EntryMapBuilder implements Function0 {

    public final int kind;

    public final Object target;

    public EntryMapBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Gives one null slot per Flow, matching the length of the target array.
                return new Object[((Flow[]) this.target).length];
            default:
                EntryList entryList = (EntryList) this.target;
                HashArray hashArray = new HashArray(entryList.entries.size());
                ArrayList arrayList = entryList.entries;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Entry entry = (Entry) arrayList.get(i);
                    Object value = entry;
                    // A qualifier turns the key into an EntryKey, so entries with the same id but
                    // different qualifiers land under separate keys.
                    Object key = entry.qualifier != null ? new EntryKey(entry.id, entry.qualifier) : Integer.valueOf(entry.id);
                    // A negative result means the key is absent and encodes the free slot; for
                    // example -3 gives slot ~(-3) = 2.
                    int indexOf = hashArray.indexOf(key);
                    Object existing = indexOf < 0 ? null : hashArray.values[indexOf];
                    // Entries sharing a key are gathered into one list.
                    if (existing != null) {
                        // A third or later entry for a key is appended to the list already stored
                        // there.
                        if (existing instanceof ValueList) {
                            ValueList valueList = (ValueList) existing;
                            valueList.add(value);
                            value = valueList;
                        } else {
                            // The second entry for a key replaces the single stored entry with a
                            // two-element list holding both, in list order.
                            ValueList valueList2 = new ValueList(2);
                            valueList2.add(existing);
                            valueList2.add(value);
                            value = valueList2;
                        }
                    }
                    if (indexOf < 0) {
                        int insertAt = ~indexOf;
                        hashArray.keys[insertAt] = key;
                        hashArray.values[insertAt] = value;
                    } else {
                        hashArray.values[indexOf] = value;
                    }
                }
                return new ReadOnlyMap(hashArray);
        }
    }
}
