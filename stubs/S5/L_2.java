// Stand-in for an item with an id: a gives the id.
package S5;

public final class L_2 {
    private final long id;

    public L_2(long id) {
        this.id = id;
    }

    public long a() {
        return id;
    }
}
