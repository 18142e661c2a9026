// Stand-in for Compose runtime's Pending: the list of key infos it holds.
package runtime;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList<Entry> entries;

    public EntryList(ArrayList<Entry> entries) {
        this.entries = entries;
    }
}
