// Stand-in for Compose's IntSize: width and height packed in the high and low 32 bits of a long.
package units;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }
}
