package rootfs;

/**
 * A phase of the rootfs install: Idle, Preparing, Extracting, Finalizing, then Done or Failed.
 */
public abstract class Phase {
    Phase() {
    }
}
