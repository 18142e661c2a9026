/*
 * TestResult with no payload, shared through the one INSTANCE field.
 */
package app.quicktest;

public final class EmptyReply extends TestResult {
    public static final EmptyReply INSTANCE = new EmptyReply();
}
