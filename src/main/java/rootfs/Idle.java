/*
 * One shared INSTANCE; the private constructor keeps it the only one.
 */
package rootfs;

/**
 * No install running.
 */
public final class Idle extends Phase {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }
}
