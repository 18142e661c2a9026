package app.state;

/**
 * One published float value.
 */
public final class FloatState {
    public final float value;

    public FloatState(float value) {
        this.value = value;
    }
}
