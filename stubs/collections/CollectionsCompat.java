// Stand-in for androidx.collection's empty-array holder.
package collections;

public final class CollectionsCompat {
    public static final Object[] EMPTY = new Object[0];

    private CollectionsCompat() {
    }
}
