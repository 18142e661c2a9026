// Stand-in for Compose's LayoutCoordinates: only its type is used.
package N0;

public interface C_2 {
}
