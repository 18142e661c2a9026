// Stand-in for a Compose lazy item's info: its index and its size.
package items;

public final class ItemEntry {
    public final int id;
    public final int value;

    public ItemEntry(int id, int value) {
        this.id = id;
        this.value = value;
    }
}
