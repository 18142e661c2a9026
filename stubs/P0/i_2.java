// Stand-in for ComposeUiNode's constructor: the composer makes a plain node for it.
package P0;

public final class i_2 {
}
