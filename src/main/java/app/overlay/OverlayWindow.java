/*
 * Builds the overlay's view tree once, in the constructor. On its first call, show fills the
 * texts, colour and progress bar and attaches the root to the window manager; hide detaches it.
 * The shown flag tracks attachment, so show and hide can be called repeatedly in any order. The
 * liveness row's dot, icon and text are handed to a LivenessOverlay, which animates them
 * separately.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The floating window over other apps: the tool's name and title, the liveness row, the status
 * and, while the run is live, its progress.
 */
public final class OverlayWindow {
    /** Status colours by JobStatus ordinal: success green, failures red, cancelled orange, none light. */
    private static final int[] STATUS_COLORS = {LivenessIndicator.greenAccent, LivenessIndicator.redAccent, LivenessIndicator.redAccent, LivenessIndicator.orangeAccent, LivenessIndicator.lightGrayAccent};

    public final Context context;
    public final WindowManager windowManager;
    public final LinearLayout root;
    public final TextView nameView;
    public final TextView titleView;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final LivenessOverlay livenessOverlay;
    /**
     * The window is sized to its content and is neither focusable nor touchable, so every key and
     * touch falls through to the app beneath; TRANSLUCENT keeps the rounded background's
     * transparency.
     */
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
    public boolean shown;

    public OverlayWindow(Context context) {
        this.context = context;
        this.windowManager = context.getSystemService(WindowManager.class);
        // All sizes are in dp scaled by density: at density 3 the 8 dp padding is 24 px, the dot
        // is 24 px square and the icon is 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(8 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E61C1C1E"));
        background.setCornerRadius(12 * density);
        root.setBackground(background);
        nameView = text(context, 14);
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(nameView);
        titleView = text(context, 12);
        root.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        DotView dotView = new DotView(context);
        row.addView(dotView, new LinearLayout.LayoutParams(padding, padding));
        IconView iconView = new IconView(context);
        row.addView(iconView, new LinearLayout.LayoutParams(2 * padding, 2 * padding));
        TextView livenessText = text(context, 12);
        row.addView(livenessText);
        root.addView(row);
        livenessOverlay = new LivenessOverlay(context, dotView, iconView, livenessText);
        statusView = text(context, 12);
        root.addView(statusView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar);
        // Pins the window to the top corner at the end side of the layout direction.
        params.gravity = Gravity.TOP | Gravity.END;
    }

    private static TextView text(Context context, float sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(LivenessIndicator.lightGrayAccent);
        view.setTextSize(sizeSp);
        return view;
    }

    /**
     * Shows or updates the window. A running tool shows its progress, indeterminate while progress
     * is null; a finished one shows its status in the colour of jobStatus, with the detail.
     */
    public void show(String name, String status, boolean running, JobStatus jobStatus, String detail, Float progress, String title) {
        nameView.setText(name);
        titleView.setText(title);
        // A detail is appended after a middle dot, so "Done" and "3 files" give "Done · 3 files".
        statusView.setText(detail == null ? status : status + " · " + detail);
        // The colour is indexed by ordinal, so STATUS_COLORS needs one entry per JobStatus
        // constant; a new constant without a colour throws ArrayIndexOutOfBoundsException.
        statusView.setTextColor(STATUS_COLORS[jobStatus.ordinal()]);
        progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        // A null progress shows an indeterminate bar, and the bar is visible only while the run is
        // running.
        progressBar.setIndeterminate(progress == null);
        if (progress != null) {
            // Scales progress from 0 to 1 into the 0 to 100 range set in the constructor: 0.456
            // rounds to 46.
            progressBar.setProgress(Math.round(progress * 100));
        }
        // Only the first call attaches the root; later calls just update the views that are
        // already attached.
        if (!shown) {
            windowManager.addView(root, params);
            shown = true;
        }
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(root);
            shown = false;
        }
    }
}
