package app.overlay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

/**
 * The overlay's liveness row: a dot that pulses while a run is live, the state glyph and the
 * status text.
 */
public final class LivenessOverlay {
    public final Context context;
    public final DotView dotView;
    public final IconView iconView;
    public final TextView statusView;
    public Animator pulseAnimator;

    public LivenessOverlay(Context context, DotView dotView, IconView iconView, TextView statusView) {
        this.context = context;
        this.dotView = dotView;
        this.iconView = iconView;
        this.statusView = statusView;
    }

    /** Fades the dot in and out until the animator is cancelled. */
    public void startPulse(DotView dot) {
        ObjectAnimator pulse = ObjectAnimator.ofFloat(dot, "alpha", 1f, 0.3f);
        pulse.setDuration(800L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.start();
        pulseAnimator = pulse;
    }

    /** Short duration text: "25s", "3m05s", "1h02m". */
    public static String formatDuration(long ms) {
        long seconds = Math.max(ms, 0L) / 1000L;
        if (seconds < 60) {
            return seconds + "s";
        }
        if (seconds < 3600) {
            return String.format(Locale.US, "%dm%02ds", seconds / 60, seconds % 60);
        }
        return String.format(Locale.US, "%dh%02dm", seconds / 3600, seconds % 3600 / 60);
    }
}
