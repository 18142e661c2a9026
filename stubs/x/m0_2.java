// Stand-in for Compose's RowScope.
package x;

public interface m0_2 {
}
