package setup;

/**
 * State of the rootfs setup screen.
 */
public final class SetupState {
    public final boolean installed;
    public final boolean installing;
    /** What the install is doing now, or null. */
    public final String message;
    public final String error;
    public final boolean retryable;
    public final long archiveBytes;
    public final String archivePath;
    public final boolean logsShown;
    /** Install progress from 0 to 1, or null when none is shown. */
    public final Float progress;

    public SetupState(boolean installed, boolean installing, String message, String error, boolean retryable, long archiveBytes, String archivePath, boolean logsShown, Float progress) {
        this.installed = installed;
        this.installing = installing;
        this.message = message;
        this.error = error;
        this.retryable = retryable;
        this.archiveBytes = archiveBytes;
        this.archivePath = archivePath;
        this.logsShown = logsShown;
        this.progress = progress;
    }

    /** A copy with the given values, except that bit i of mask set keeps self's property i. */
    public static SetupState copy(SetupState self, boolean installed, boolean installing, String message, String error, boolean retryable, long archiveBytes, String archivePath, boolean logsShown, Float progress, int mask) {
        return new SetupState(
                (mask & 1) != 0 ? self.installed : installed,
                (mask & 2) != 0 ? self.installing : installing,
                (mask & 4) != 0 ? self.message : message,
                (mask & 8) != 0 ? self.error : error,
                (mask & 16) != 0 ? self.retryable : retryable,
                (mask & 32) != 0 ? self.archiveBytes : archiveBytes,
                (mask & 64) != 0 ? self.archivePath : archivePath,
                (mask & 128) != 0 ? self.logsShown : logsShown,
                (mask & 256) != 0 ? self.progress : progress);
    }
}
