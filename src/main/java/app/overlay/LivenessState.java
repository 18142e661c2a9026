package app.overlay;

/**
 * The run's liveness as the overlay shows it. The ordinals key every switch over it.
 */
public enum LivenessState {
    Idle, Waiting, Streaming, Throttled, ToolRunning, Slow, Stuck, Completed, Failed, Cancelled
}
