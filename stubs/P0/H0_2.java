// Stand-in for Compose's TraversableNode: only its type is used.
package P0;

public interface H0_2 {
}
