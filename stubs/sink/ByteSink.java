// Stand-in for okio's BufferedSink: writes through to an OutputStream.
package sink;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class ByteSink {
    public final OutputStream out;

    public ByteSink(OutputStream out) {
        this.out = out;
    }

    /** Appends all the bytes, in order. */
    public static void write(ByteSink sink, byte[] bytes) {
        try {
            sink.out.write(bytes);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
