package rootfs;

/**
 * The install is getting ready to extract.
 */
public final class Preparing extends Phase {
    public static final Preparing INSTANCE = new Preparing();

    private Preparing() {
    }
}
