// Stand-in for Compose runtime's KeyInfo: only the members this program reads.
package runtime;

public final class Entry {
    public final int id;
    public final Object qualifier;

    public Entry(int id, Object qualifier) {
        this.id = id;
        this.qualifier = qualifier;
    }
}
