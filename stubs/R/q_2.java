// Stand-in for Compose's OffsetProvider: a gives a packed offset.
package R;

public interface q_2 {
    long a();
}
