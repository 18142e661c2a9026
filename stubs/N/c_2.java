// Stand-in for a Compose object that a DisposableEffect cleans up: only its type is used.
package N;

public final class c_2 {
}
