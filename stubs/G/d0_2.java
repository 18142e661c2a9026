// Stand-in for Compose's text Handle: the constant this program uses.
package G;

public enum d0_2 {
    Cursor
}
