/*
 * TestResult that carries a byte array as an audio payload, with value-style equals, hashCode and
 * toString.
 */
package app.quicktest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

public final class AudioReply extends TestResult {
    public final byte[] data;

    public AudioReply(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioReply)) {
            return false;
        }
        AudioReply audioReply = (AudioReply) o;
        // Intrinsics.areEqual falls back to the array's own equals, which is identity, so two
        // replies match only when they share one array object.
        if (!Intrinsics.areEqual(this.data, audioReply.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return Outlines.concat("AudioReply(data=", Arrays.toString(this.data), ")");
    }
}
