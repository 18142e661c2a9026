// Stand-in for Compose's SelectionHandleInfo: which handle, where, anchored how, and whether shown.
package R;

public final class U_2 {
    public final G.d0_2 handle;
    public final long position;
    public final T anchor;
    public final boolean visible;

    public U_2(G.d0_2 handle, long position, T anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
