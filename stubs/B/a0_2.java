// Stand-in for a Compose object that a DisposableEffect cleans up: only its type is used.
package B;

public final class a0_2 {
}
