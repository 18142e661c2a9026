/*
 * TestResult holding a failure message, compared and hashed by that message's string content.
 */
package app.quicktest;

import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

public final class FailureReply extends TestResult {
    public final String message;

    public FailureReply(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureReply)) {
            return false;
        }
        FailureReply failureReply = (FailureReply) obj;
        // areEqual uses String.equals here, so two failures with equal message text are equal even
        // when the strings are different objects.
        if (!Intrinsics.areEqual(this.message, failureReply.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form begins with Failure(message= rather than the class name.
        return Outlines.appendAndBuild(new StringBuilder("Failure(message="), this.message, ")");
    }
}
