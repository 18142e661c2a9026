// Stand-in for Compose's TextContextMenuBuilderScope: only its type is used.
package I;

public final class a_2 {
}
