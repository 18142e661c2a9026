// Stand-in for Compose's DisposableEffectScope: the receiver of a DisposableEffect body.
package e0;

public final class I_2 {
}
