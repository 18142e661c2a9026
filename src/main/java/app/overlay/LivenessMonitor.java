package app.overlay;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide run state that the overlay reads. The agent's run loop writes it; times are
 * SystemClock.elapsedRealtime() milliseconds.
 */
public final class LivenessMonitor {
    private LivenessMonitor() {
    }

    /** Ids of the runs now active. */
    public static final MutableStateFlow<Set<String>> activeRuns = StateFlowKt.MutableStateFlow(Collections.emptySet());
    public static final MutableStateFlow<Boolean> toolRunning = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Long> lastProgressAt = StateFlowKt.MutableStateFlow(0L);
    /** Start of the current run, or null before the first. */
    public static final MutableStateFlow<Long> runStartedAt = StateFlowKt.MutableStateFlow(null);
    /** Tokens of the current run. */
    public static final MutableStateFlow<Long> tokenCount = StateFlowKt.MutableStateFlow(0L);
    /** Outcome of the last run. */
    public static final MutableStateFlow<JobStatus> runStatus = StateFlowKt.MutableStateFlow(JobStatus.Unknown);
    /** Step number of the current run. */
    public static final MutableStateFlow<Integer> turn = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow<String> toolName = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> toolTitle = StateFlowKt.MutableStateFlow(null);
    /** Short status of the current run, as the ongoing notification shows it. */
    public static final MutableStateFlow<String> label = StateFlowKt.MutableStateFlow("");

    public static final StateFlow<Set<String>> activeIds = FlowKt.asStateFlow(activeRuns);
    public static final StateFlow<String> statusLabel = FlowKt.asStateFlow(label);
}
