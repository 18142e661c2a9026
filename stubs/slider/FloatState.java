// Stand-in for Compose's MutableFloatState: a plain float holder.
package slider;

public final class FloatState {
    private float value;

    public float getFloatValue() {
        return value;
    }

    public void setFloatValue(float value) {
        this.value = value;
    }
}
