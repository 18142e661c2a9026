/*
 * Immutable value holding one liveness reading: the state plus turn, token count and rate,
 * progress age, run time, and an optional tool name and title. Equality, hashing and the string
 * form each cover all eight fields in constructor parameter order.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class LivenessSnapshot {

    /**
     * Milliseconds since the last recorded progress and since the run started. The poller clamps
     * both at zero and sets runElapsedMs to 0 when no run is active.
     */
    public final long progressAgeMs;
    public final long runElapsedMs;
    /**
     * Both tool strings may be null, and equals, hashCode and toString all handle null.
     */
    public final String toolName;
    public final String toolTitle;
    public final long tokens;
    public final double tokensPerSecond;
    public final int turn;
    public final LivenessState state;

    public LivenessSnapshot(LivenessState state, int turn, long tokens, double tokensPerSecond, long progressAgeMs, long runElapsedMs, String toolName, String toolTitle) {
        super();
        this.state = state;
        this.turn = turn;
        this.tokens = tokens;
        this.tokensPerSecond = tokensPerSecond;
        this.progressAgeMs = progressAgeMs;
        this.runElapsedMs = runElapsedMs;
        this.toolName = toolName;
        this.toolTitle = toolTitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LivenessSnapshot)) {
            return false;
        }

        LivenessSnapshot other = (LivenessSnapshot)o;
        LivenessState otherState = other.state;
        if (this.state != otherState) {
            return false;
        } else {
            // Fields are compared in constructor order, and the first mismatch returns false.
            // tokensPerSecond goes through Double.compare, so NaN equals NaN while 0.0 and -0.0
            // differ, which matches Double.hashCode. The tool strings use a null-safe comparison.
            return this.turn != other.turn ? false
                : this.tokens != other.tokens ? false
                    : Double.compare(this.tokensPerSecond, other.tokensPerSecond) != 0 ? false
                        : this.progressAgeMs != other.progressAgeMs ? false
                            : this.runElapsedMs != other.runElapsedMs ? false
                                : !Intrinsics.areEqual(this.toolName, other.toolName) ? false
                                    : Intrinsics.areEqual(this.toolTitle, other.toolTitle);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiply-by-31 chain, and a null string adds 0. The state term
        // is the enum constant's identity hash, so the result is stable within a process but not
        // across runs.
        int result = this.state.hashCode() * 31;
        result = (result + Integer.hashCode(this.turn)) * 31;
        result = (result + Long.hashCode(this.tokens)) * 31;
        result = (result + Double.hashCode(this.tokensPerSecond)) * 31;
        result = (result + Long.hashCode(this.progressAgeMs)) * 31;
        result = (result + Long.hashCode(this.runElapsedMs)) * 31;
        String name = this.toolName;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String title = this.toolTitle;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }

        return result + titleHash;
    }

    @Override
    public final String toString() {
        String prefix = "LivenessSnapshot(state=";
        LivenessState state = this.state;
        int turn = this.turn;
        long tokens = this.tokens;
        double tokensPerSecond = this.tokensPerSecond;
        long progressAgeMs = this.progressAgeMs;
        long runElapsedMs = this.runElapsedMs;
        String toolName = this.toolName;
        String toolTitle = this.toolTitle;
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(state);
        sb.append(", turn=");
        sb.append(turn);
        sb.append(", tokens=");
        sb.append(tokens);
        sb.append(", tokensPerSecond=");
        sb.append(tokensPerSecond);
        sb.append(", progressAgeMs=");
        sb.append(progressAgeMs);
        sb.append(", runElapsedMs=");
        sb.append(runElapsedMs);
        sb.append(", toolName=");
        sb.append(toolName);
        sb.append(", toolTitle=");
        // A null toolName or toolTitle is appended as the text null, giving for example
        // toolTitle=null).
        sb.append(toolTitle).append(")");
        return sb.toString();
    }
}
