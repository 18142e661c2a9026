// Stand-in for Compose's TextFieldScrollerPosition: the scroll offset (a) and its maximum (b).
package G;

public final class Y0_2 {
    public final e0.e0_2 a;
    public final e0.e0_2 b;

    public Y0_2(float offset, float maximum) {
        a = new e0.e0_2(offset);
        b = new e0.e0_2(maximum);
    }
}
