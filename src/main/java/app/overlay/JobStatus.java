package app.overlay;

/**
 * Final status of the last run. Ordinal 0 is success, 1 and 2 are two kinds of failure, 3 is
 * cancelled and 4 (Unknown) is no outcome yet.
 */
public enum JobStatus {
    Succeeded, Failed, Error, Cancelled, Unknown
}
