// Stand-in for Compose's SelectionHandles: c is the SelectionHandleInfo semantics key.
package R;

public final class V {
    public static final String c = "SelectionHandleInfo";

    private V() {
    }
}
