package rootfs;

/**
 * The extracted files are being set up.
 */
public final class Finalizing extends Phase {
    public static final Finalizing INSTANCE = new Finalizing();

    private Finalizing() {
    }
}
