/*
 * TestResult that carries a byte array as an image payload, with value-style equals, hashCode and
 * toString.
 */
package app.quicktest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

public final class ImageReply extends TestResult {
    public final byte[] data;

    public ImageReply(byte[] bArr) {
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageReply)) {
            return false;
        }
        ImageReply imageReply = (ImageReply) obj;
        // Intrinsics.areEqual falls back to the array's own equals, which is identity, so two
        // replies match only when they share one array object.
        if (!Intrinsics.areEqual(this.data, imageReply.data)) {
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
        return Outlines.concat("ImageReply(data=", Arrays.toString(this.data), ")");
    }
}
