// Stand-in for Compose's PagerWrapperFlingBehavior: b is the pager state it flings.
package C;

public final class Q_2 {
    public final K_2 b;

    public Q_2(K_2 b) {
        this.b = b;
    }
}
