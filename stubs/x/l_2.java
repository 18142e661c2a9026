// Stand-in for Compose's Arrangement: Top (c).
package x;

public final class l_2 {
    public static final l_2 c = new l_2();

    private l_2() {
    }
}
