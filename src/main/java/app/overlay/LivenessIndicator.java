/*
 * Turns a LivenessSnapshot into display data for its state: a ColorTriple style, a StateIcon, an
 * active flag and a string resource id. The constructor reads only snapshot.state. Three switches
 * and one comparison over its ordinal each fill one final field, so snapshots with the same state
 * get the same colours, icon, flag and label id. The public colour constants are shared by every
 * instance and are parsed once when the class loads.
 */
package app.overlay;

import android.graphics.Color;

import com.openminis.app.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps one LivenessSnapshot's state to its colours, icon, active flag and label. All four are
 * fixed by the state alone.
 */
public final class LivenessIndicator {

    /**
     * Android string resource id, one per ordinal, chosen by the last switch in the constructor.
     */
    public final int labelRes;
    /**
     * Set by the first switch. The third component is grayTint for ordinal 0, orangeTint for
     * ordinals 5, 6 and 8, and lightGrayAccent for the rest.
     */
    public final ColorTriple style;
    public final StateIcon icon;
    /**
     * True only for ordinals 1 to 4 and computed without a switch. An ordinal above 9 has already
     * thrown in the earlier switches before this is reached.
     */
    public final boolean active;

    /**
     * Each hue's accent and secondary constants parse the same string, as do orangeTint with
     * orangeAccent and grayTint with grayAccent. So in every state the first two style colours are
     * equal, and changing one constant of a pair splits them.
     */
    public static final int cyanAccent = Color.parseColor("#5AC8FA");
    public static final int greenAccent = Color.parseColor("#34C759");
    public static final int orangeAccent = Color.parseColor("#FF9500");
    public static final int redAccent = Color.parseColor("#FF3B30");
    public static final int grayAccent = Color.parseColor("#8E8E93");
    public static final int cyanSecondary = Color.parseColor("#5AC8FA");
    public static final int greenSecondary = Color.parseColor("#34C759");
    public static final int orangeSecondary = Color.parseColor("#FF9500");
    public static final int redSecondary = Color.parseColor("#FF3B30");
    public static final int graySecondary = Color.parseColor("#8E8E93");
    public static final int lightGrayAccent = Color.parseColor("#F2F2F7");
    public static final int orangeTint = Color.parseColor("#FF9500");
    public static final int grayTint = Color.parseColor("#8E8E93");

    /**
     * Every switch below keys on LivenessState.ordinal(). Reordering or inserting enum constants
     * silently remaps colours, icons, the active flag and labels. Any ordinal outside 0 to 9
     * throws.
     */
    public LivenessIndicator(LivenessSnapshot snapshot) {
        super();
        LivenessState state = snapshot.state;
        int ordinal = state.ordinal();
        // These local copies of the static colours hold the same values as the fields and only
        // shorten the switch arms.
        int greenSecondary = LivenessIndicator.greenSecondary;
        int greenAccent = LivenessIndicator.greenAccent;
        int redSecondary = LivenessIndicator.redSecondary;
        int redAccent = LivenessIndicator.redAccent;
        int orangeTint = LivenessIndicator.orangeTint;
        int orangeSecondary = LivenessIndicator.orangeSecondary;
        int orangeAccent = LivenessIndicator.orangeAccent;
        int lightGrayAccent = LivenessIndicator.lightGrayAccent;
        switch (ordinal) {
            case 0:
                int grayTint = LivenessIndicator.grayTint;
                int grayAccent = LivenessIndicator.grayAccent;
                int graySecondary = LivenessIndicator.graySecondary;
                // Ordinal 0 is the only state that uses the gray colours and grayTint.
                style = new ColorTriple(grayAccent, graySecondary, grayTint);
                break;
            // Ordinals 1 and 4 share a style but differ in icon and label.
            case 1:
            case 4:
                int cyanAccent = LivenessIndicator.cyanAccent;
                int cyanSecondary = LivenessIndicator.cyanSecondary;
                style = new ColorTriple(cyanAccent, cyanSecondary, lightGrayAccent);
                break;
            case 2:
                style = new ColorTriple(greenAccent, greenSecondary, lightGrayAccent);
                break;
            case 3:
                style = new ColorTriple(orangeAccent, orangeSecondary, lightGrayAccent);
                break;
            case 5:
                // Ordinal 5 pairs the orange colours with orangeTint, unlike ordinal 3, which
                // takes lightGrayAccent.
                style = new ColorTriple(orangeAccent, orangeSecondary, orangeTint);
                break;
            case 6:
                style = new ColorTriple(redAccent, redSecondary, orangeTint);
                break;
            // Ordinal 7 shares ordinal 2's colours and ordinal 9 shares ordinal 3's. The icon and
            // label tell them apart.
            case 7:
                style = new ColorTriple(greenAccent, greenSecondary, lightGrayAccent);
                break;
            case 8:
                style = new ColorTriple(redAccent, redSecondary, orangeTint);
                break;
            case 9:
                style = new ColorTriple(orangeAccent, orangeSecondary, lightGrayAccent);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The ordinal is read again, but state is a local that is never reassigned, so this switch
        // sees the same value as the first one.
        switch (state.ordinal()) {
            case 0:
                icon = StateIcon.DASH;
                break;
            case 1:
                icon = StateIcon.PULSE_DOT;
                break;
            case 2:
                icon = StateIcon.UP_ARROW;
                break;
            case 3:
                icon = StateIcon.APPROX;
                break;
            case 4:
                icon = StateIcon.GEAR;
                break;
            case 5:
                icon = StateIcon.BANG;
                break;
            case 6:
            // Ordinals 6 and 8 get the same style and icon. Only the label differs.
            case 8:
                icon = StateIcon.CROSS;
                break;
            case 7:
                icon = StateIcon.CHECK;
                break;
            case 9:
                icon = StateIcon.PAUSE_BARS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        int stateOrdinal = state.ordinal();
        // Example: ordinal 3 gives the orange style with lightGrayAccent, the APPROX icon, active
        // true and liveness_throttled. Ordinal 9 keeps that style but gets PAUSE_BARS, active
        // false and liveness_cancelled.
        active = (stateOrdinal == 1 ||
                stateOrdinal == 2 ||
                stateOrdinal == 3 ||
                stateOrdinal == 4);

        // All ten states map to distinct string ids, so no two states share a label.
        switch (state.ordinal()) {
            case 0:
                labelRes = R.string.liveness_idle;
                break;
            case 1:
                labelRes = R.string.liveness_waiting;
                break;
            case 2:
                labelRes = R.string.liveness_streaming;
                break;
            case 3:
                labelRes = R.string.liveness_throttled;
                break;
            case 4:
                labelRes = R.string.liveness_tool_running;
                break;
            case 5:
                labelRes = R.string.liveness_slow;
                break;
            case 6:
                labelRes = R.string.liveness_stuck;
                break;
            case 7:
                labelRes = R.string.liveness_completed;
                break;
            case 8:
                labelRes = R.string.liveness_failed;
                break;
            case 9:
                labelRes = R.string.liveness_cancelled;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
