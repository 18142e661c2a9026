package app.quicktest;

/**
 * Outcome of one quick-test probe: a FailureReply, TextReply, ImageReply, AudioReply or EmptyReply.
 */
public abstract class TestResult {
}
