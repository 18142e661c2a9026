// Stand-in for Compose's ColumnScopeInstance.
package x;

public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {
    }
}
