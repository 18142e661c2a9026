package rootfs;

/**
 * The rootfs is installed.
 */
public final class Done extends Phase {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
