// Stand-in for an item queued by the program: only its type is used.
package Z2;

public final class j_2 {
}
