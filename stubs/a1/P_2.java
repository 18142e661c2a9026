// Stand-in for Compose's TextStyle: nothing is drawn, so it holds nothing.
package a1;

public final class P_2 {
}
