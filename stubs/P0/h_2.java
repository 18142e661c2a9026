// Stand-in for a ComposeUiNode property setter: the composer stores the value under it.
package P0;

public final class h_2 {
}
