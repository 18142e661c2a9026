// Stand-in for a Compose slider's state holder: only its float state.
package slider;

public final class SliderBinding {
    public final FloatState state = new FloatState();
}
