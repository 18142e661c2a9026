package rootfs;

/**
 * The install stopped with an error.
 */
public final class Failed extends Phase {
    public static final Failed INSTANCE = new Failed();

    private Failed() {
    }
}
