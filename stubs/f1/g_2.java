// Stand-in for an item handed on by a library: only its type is used.
package f1;

public final class g_2 {
}
