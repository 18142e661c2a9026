// Stand-in for Compose's SelectionHandleAnchor: the constant this program uses.
package R;

public enum T {
    Middle
}
