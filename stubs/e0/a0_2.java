// Stand-in for Compose's MutableState under its minified name: the same holder as runtime.State.
package e0;

public final class a0_2<T> extends runtime.State<T> {
    public a0_2(T value) {
        super(value);
    }
}
