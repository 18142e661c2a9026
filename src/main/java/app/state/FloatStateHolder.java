package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owns the flow that publishes one float value, such as a slider's or a progress bar's.
 */
public final class FloatStateHolder {
    public final MutableStateFlow<FloatState> state = StateFlowKt.MutableStateFlow(new FloatState(0.0f));
}
