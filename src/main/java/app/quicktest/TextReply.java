/*
 * TestResult holding a text answer, compared and hashed by its string content and printed as
 * TextReply(text=...).
 */
package app.quicktest;

import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

public final class TextReply extends TestResult {
    public final String text;

    public TextReply(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextReply)) {
            return false;
        }
        TextReply textReply = (TextReply) obj;
        // areEqual delegates to String.equals, so replies with equal text held in different String
        // objects compare equal.
        if (!Intrinsics.areEqual(this.text, textReply.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Outlines.appendAndBuild(new StringBuilder("TextReply(text="), this.text, ")");
    }
}
