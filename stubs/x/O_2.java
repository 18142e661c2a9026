// Stand-in for Compose's RowScopeInstance.
package x;

public final class O_2 implements m0_2 {
    public static final O_2 a = new O_2();

    private O_2() {
    }
}
