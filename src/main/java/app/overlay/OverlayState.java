package app.overlay;

/**
 * Everything that decides whether the floating overlay shows and what it says. The fallback
 * values are the last known ones, shown after a run ends.
 */
public final class OverlayState {
    public final boolean dynamicIslandEnabled;
    public final boolean streaming;
    public final boolean toolRunning;
    /** The app is in the foreground. */
    public final boolean foreground;
    /** The overlay toggle is on. */
    public final boolean enabled;
    /** The camera is in use and the overlay keeps out of its way. */
    public final boolean cameraSuppressed;
    public final String toolName;
    public final String toolTitle;
    public final String fallbackName;
    public final String fallbackTitle;
    public final String statusText;
    public final String fallbackStatus;
    public final JobStatus status;
    public final String statusDetail;
    /** Progress of the current tool from 0 to 1, or null when unknown. */
    public final Float progress;

    public OverlayState(boolean dynamicIslandEnabled, boolean streaming, boolean toolRunning, boolean foreground, boolean enabled, boolean cameraSuppressed, String toolName, String toolTitle, String fallbackName, String fallbackTitle, String statusText, String fallbackStatus, JobStatus status, String statusDetail, Float progress) {
        this.dynamicIslandEnabled = dynamicIslandEnabled;
        this.streaming = streaming;
        this.toolRunning = toolRunning;
        this.foreground = foreground;
        this.enabled = enabled;
        this.cameraSuppressed = cameraSuppressed;
        this.toolName = toolName;
        this.toolTitle = toolTitle;
        this.fallbackName = fallbackName;
        this.fallbackTitle = fallbackTitle;
        this.statusText = statusText;
        this.fallbackStatus = fallbackStatus;
        this.status = status;
        this.statusDetail = statusDetail;
        this.progress = progress;
    }
}
