// Stand-in for the value a coroutine handle is completed with: only its type is used.
package o3;

public final class M_2 {
}
