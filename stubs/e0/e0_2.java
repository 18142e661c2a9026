// Stand-in for Compose's MutableFloatState: g gets the value, h sets it.
package e0;

public final class e0_2 {
    private float value;

    public e0_2(float value) {
        this.value = value;
    }

    public float g() {
        return value;
    }

    public void h(float value) {
        this.value = value;
    }
}
